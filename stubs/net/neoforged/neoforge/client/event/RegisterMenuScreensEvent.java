// NeoForge stand-in.
package net.neoforged.neoforge.client.event;

import java.util.*;

import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.neoforged.bus.api.*;

public class RegisterMenuScreensEvent extends Event {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

    public interface ScreenConstructor<M, U> {
        U create(M menu, Inventory inventory, Component title);
    }

    public <M extends AbstractContainerMenu, U extends AbstractContainerScreen<M>> void register(MenuType<? extends M> type,
            ScreenConstructor<M, U> constructor) {
        // A repeat registration for one type replaces the first; the game's MenuScreens throws on
        // duplicates.
        SCREENS.put(type, constructor);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static AbstractContainerScreen<?> create(AbstractContainerMenu menu, Inventory inventory, Component title) {
        ScreenConstructor constructor = SCREENS.get(menu.getType());
        return (AbstractContainerScreen<?>) constructor.create(menu, inventory, title);
    }
}
