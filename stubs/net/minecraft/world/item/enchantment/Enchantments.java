// Host stand-in.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class Enchantments {
    private static final Registry<Enchantment> REGISTRY = new Registry<>(Registries.ENCHANTMENT);
    public static final ResourceKey<Enchantment> LOOTING = key("looting"),
        FIRE_ASPECT = key("fire_aspect"),
        UNBREAKING = key("unbreaking"),
        MENDING = key("mending"),
        KNOCKBACK = key("knockback"),
        SWEEPING_EDGE = key("sweeping_edge"),
        VANISHING_CURSE = key("vanishing_curse"),
        BINDING_CURSE = key("binding_curse");

    /**
     * Also registers a blank enchantment, whereas the game's only makes the key.
     */
    private static ResourceKey<Enchantment> key(String name) {
        Identifier id = Identifier.withDefaultNamespace(name);
        REGISTRY.register(id, new Enchantment());
        return ResourceKey.create(Registries.ENCHANTMENT, id);
    }
}
