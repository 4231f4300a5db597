// Stand-in for the host's RecipeDisplay.
package net.minecraft.world.item.crafting.display;

public interface RecipeDisplay {
}
