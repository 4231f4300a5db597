// Host stand-in.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.client.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.neoforged.neoforge.client.event.*;

public class ServerPlayer extends Player {
    private int containerCounter;
    public ServerPlayer(ServerLevel level) { super(level); }

    public OptionalInt openMenu(MenuProvider provider) {
        AbstractContainerMenu menu = provider.createMenu(++containerCounter, getInventory(), this);
        if (menu == null) return OptionalInt.empty();
        containerMenu = menu;
        AbstractContainerMenu clientMenu = menu.getType().create(containerCounter, getInventory());
        menu.sendAllDataToRemote(clientMenu);
        // Sets the client screen directly; the real server sends an open-screen packet instead.
        Minecraft.getInstance().screen = RegisterMenuScreensEvent.create(clientMenu, getInventory(), provider.getDisplayName());
        return OptionalInt.of(containerCounter);
    }
}
