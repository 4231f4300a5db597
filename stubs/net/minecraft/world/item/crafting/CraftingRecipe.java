// Host stand-in.
package net.minecraft.world.item.crafting;

import java.util.*;

import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.display.*;
import net.minecraft.world.level.*;

public interface CraftingRecipe {
    boolean matches(CraftingInput input, Level level);
    ItemStack assemble(CraftingInput input);
    CraftingBookCategory category();
    PlacementInfo placementInfo();
    boolean showNotification();
    String group();
    List<RecipeDisplay> display();

    record CraftingBookInfo(CraftingBookCategory category, String group) {
    }
}
