// Host stand-in.
package net.minecraft.world.item;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class Items {
    /**
     * Plain items with default properties: no food values, and honey bottles and snowballs stack
     * to 64, not Minecraft's 16.
     */
    public static final Item BEEF = item("beef"),
        COOKED_BEEF = item("cooked_beef"),
        PORKCHOP = item("porkchop"),
        COOKED_PORKCHOP = item("cooked_porkchop"),
        CHICKEN = item("chicken"),
        COOKED_CHICKEN = item("cooked_chicken"),
        MUTTON = item("mutton"),
        COOKED_MUTTON = item("cooked_mutton"),
        RABBIT = item("rabbit"),
        COOKED_RABBIT = item("cooked_rabbit"),
        COD = item("cod"),
        COOKED_COD = item("cooked_cod"),
        SALMON = item("salmon"),
        COOKED_SALMON = item("cooked_salmon"),
        LEATHER = item("leather"),
        HONEYCOMB = item("honeycomb"),
        HONEY_BOTTLE = item("honey_bottle"),
        SNOWBALL = item("snowball"),
        POPPY = item("poppy"),
        NETHER_STAR = item("nether_star"),
        IRON_INGOT = item("iron_ingot"),
        GOLD_INGOT = item("gold_ingot"),
        DIAMOND = item("diamond"),
        EMERALD = item("emerald"),
        NETHERITE_INGOT = item("netherite_ingot");
    public static final Item IRON_SWORD = tool("iron_sword", 250),
        IRON_PICKAXE = tool("iron_pickaxe", 250),
        IRON_HELMET = tool("iron_helmet", 165);

    private static Item item(String name) { return BuiltInRegistries.ITEM.register(Identifier.withDefaultNamespace(name), new Item(new Item.Properties())); }

    private static Item tool(String name, int durability) {
        return BuiltInRegistries.ITEM.register(Identifier.withDefaultNamespace(name), new Item(new Item.Properties().durability(durability)));
    }
}
