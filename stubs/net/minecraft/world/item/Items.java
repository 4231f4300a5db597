// Host stand-in.
package net.minecraft.world.item;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class Items {
    public static final Item BEEF = register("beef", 0),
        COOKED_BEEF = register("cooked_beef", 0),
        PORKCHOP = register("porkchop", 0),
        COOKED_PORKCHOP = register("cooked_porkchop", 0),
        CHICKEN = register("chicken", 0),
        COOKED_CHICKEN = register("cooked_chicken", 0),
        MUTTON = register("mutton", 0),
        COOKED_MUTTON = register("cooked_mutton", 0),
        RABBIT = register("rabbit", 0),
        COOKED_RABBIT = register("cooked_rabbit", 0),
        COD = register("cod", 0),
        COOKED_COD = register("cooked_cod", 0),
        SALMON = register("salmon", 0),
        COOKED_SALMON = register("cooked_salmon", 0),
        LEATHER = register("leather", 0),
        HONEYCOMB = register("honeycomb", 0),
        HONEY_BOTTLE = register("honey_bottle", 0),
        SNOWBALL = register("snowball", 0),
        POPPY = register("poppy", 0),
        NETHER_STAR = register("nether_star", 0),
        IRON_INGOT = register("iron_ingot", 0),
        GOLD_INGOT = register("gold_ingot", 0),
        DIAMOND = register("diamond", 0),
        EMERALD = register("emerald", 0),
        NETHERITE_INGOT = register("netherite_ingot", 0);
    public static final Item IRON_SWORD = register("iron_sword", 250),
        IRON_PICKAXE = register("iron_pickaxe", 250),
        IRON_HELMET = register("iron_helmet", 165);

    private static Item register(String name, int durability) {
        Item.Properties properties = durability > 0 ? new Item.Properties().durability(durability) : new Item.Properties();
        return BuiltInRegistries.ITEM.register(Identifier.withDefaultNamespace(name), new Item(properties));
    }
}
