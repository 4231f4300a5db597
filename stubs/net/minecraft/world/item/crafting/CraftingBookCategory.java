// Stand-in for the host's CraftingBookCategory.
package net.minecraft.world.item.crafting;

public enum CraftingBookCategory { MISC }
