// Host stand-in.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public record Ingredient(Item item) {
    public static Ingredient of(ItemLike item) { return new Ingredient(item.asItem()); }
}
