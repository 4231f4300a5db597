// Host stand-in: a hopper's way of putting a stack into a container.
package net.minecraft.world.level.block.entity;

import java.util.stream.*;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;

public class HopperBlockEntity {
    public static ItemStack addItem(Container source, Container destination, ItemStack stack, Direction face) {
        for (int slot : destination instanceof WorldlyContainer worldly ? worldly.getSlotsForFace(face) : IntStream.range(0, destination.getContainerSize()).toArray()) {
            ItemStack there = destination.getItem(slot);
            // Skips Container.canPlaceItem, which the game also checks before inserting.
            if (stack.isEmpty() || destination instanceof WorldlyContainer worldly && !worldly.canPlaceItemThroughFace(slot, stack, face)) continue;
            if (there.isEmpty()) {
                destination.setItem(slot, stack.split(stack.getCount()));
            } else if (ItemStack.isSameItemSameComponents(there, stack)) {
                int moved = Math.min(stack.getCount(), there.getMaxStackSize() - there.getCount());
                there.grow(moved);
                stack.shrink(moved);
            }
        }
        return stack.isEmpty() ? ItemStack.EMPTY : stack;
    }
}
