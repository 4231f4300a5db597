// Stand-in for the host's Items.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class Items {
    public static final Item BEEF = register("beef", 64);
    public static final Item COOKED_BEEF = register("cooked_beef", 64);
    public static final Item PORKCHOP = register("porkchop", 64);
    public static final Item COOKED_PORKCHOP = register("cooked_porkchop", 64);
    public static final Item CHICKEN = register("chicken", 64);
    public static final Item COOKED_CHICKEN = register("cooked_chicken", 64);
    public static final Item MUTTON = register("mutton", 64);
    public static final Item COOKED_MUTTON = register("cooked_mutton", 64);
    public static final Item RABBIT = register("rabbit", 64);
    public static final Item COOKED_RABBIT = register("cooked_rabbit", 64);
    public static final Item COD = register("cod", 64);
    public static final Item COOKED_COD = register("cooked_cod", 64);
    public static final Item SALMON = register("salmon", 64);
    public static final Item COOKED_SALMON = register("cooked_salmon", 64);
    public static final Item LEATHER = register("leather", 64);
    public static final Item HONEYCOMB = register("honeycomb", 64);
    public static final Item HONEY_BOTTLE = register("honey_bottle", 16);
    public static final Item SNOWBALL = register("snowball", 16);
    public static final Item POPPY = register("poppy", 64);
    public static final Item NETHER_STAR = register("nether_star", 64);
    public static final Item IRON_INGOT = register("iron_ingot", 64);
    public static final Item GOLD_INGOT = register("gold_ingot", 64);
    public static final Item DIAMOND = register("diamond", 64);
    public static final Item EMERALD = register("emerald", 64);
    public static final Item NETHERITE_INGOT = register("netherite_ingot", 64);
    public static final Item IRON_SWORD = register("iron_sword", -250);
    public static final Item IRON_PICKAXE = register("iron_pickaxe", -250);
    public static final Item IRON_HELMET = register("iron_helmet", -165);
    public static final Item DIAMOND_SWORD = register("diamond_sword", -1561);
    public static final Item DIAMOND_HELMET = register("diamond_helmet", -363);

    /** A negative size is a tool's or armour's durability. */
    private static Item register(String name, int size) {
        Item.Properties properties = size < 0 ? new Item.Properties().durability(-size) : new Item.Properties().stacksTo(size);
        return BuiltInRegistries.ITEM.register(Identifier.withDefaultNamespace(name), new Item(properties));
    }
}
