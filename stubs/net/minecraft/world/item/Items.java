// Host stand-in.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class Items {
    public static final Item BEEF = register("beef", 0);
    public static final Item COOKED_BEEF = register("cooked_beef", 0);
    public static final Item PORKCHOP = register("porkchop", 0);
    public static final Item COOKED_PORKCHOP = register("cooked_porkchop", 0);
    public static final Item CHICKEN = register("chicken", 0);
    public static final Item COOKED_CHICKEN = register("cooked_chicken", 0);
    public static final Item MUTTON = register("mutton", 0);
    public static final Item COOKED_MUTTON = register("cooked_mutton", 0);
    public static final Item RABBIT = register("rabbit", 0);
    public static final Item COOKED_RABBIT = register("cooked_rabbit", 0);
    public static final Item COD = register("cod", 0);
    public static final Item COOKED_COD = register("cooked_cod", 0);
    public static final Item SALMON = register("salmon", 0);
    public static final Item COOKED_SALMON = register("cooked_salmon", 0);
    public static final Item LEATHER = register("leather", 0);
    public static final Item HONEYCOMB = register("honeycomb", 0);
    public static final Item HONEY_BOTTLE = register("honey_bottle", 0);
    public static final Item SNOWBALL = register("snowball", 0);
    public static final Item POPPY = register("poppy", 0);
    public static final Item NETHER_STAR = register("nether_star", 0);
    public static final Item IRON_INGOT = register("iron_ingot", 0);
    public static final Item GOLD_INGOT = register("gold_ingot", 0);
    public static final Item DIAMOND = register("diamond", 0);
    public static final Item EMERALD = register("emerald", 0);
    public static final Item NETHERITE_INGOT = register("netherite_ingot", 0);
    public static final Item IRON_SWORD = register("iron_sword", 250);
    public static final Item IRON_PICKAXE = register("iron_pickaxe", 250);
    public static final Item IRON_HELMET = register("iron_helmet", 165);

    private static Item register(String name, int durability) {
        Item.Properties properties = durability > 0 ? new Item.Properties().durability(durability) : new Item.Properties();
        return BuiltInRegistries.ITEM.register(Identifier.withDefaultNamespace(name), new Item(properties));
    }
}
