// Host stand-in.
package net.minecraft.world;

import net.minecraft.core.*;
import net.minecraft.world.item.*;

public interface WorldlyContainer extends Container {
    int[] getSlotsForFace(Direction direction);
    boolean canPlaceItemThroughFace(int slot, ItemStack stack, Direction direction);
    boolean canTakeItemThroughFace(int slot, ItemStack stack, Direction direction);
}
