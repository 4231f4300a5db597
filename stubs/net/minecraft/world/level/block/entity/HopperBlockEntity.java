// Host stand-in.
package net.minecraft.world.level.block.entity;

import java.util.stream.IntStream;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class HopperBlockEntity extends BlockEntity implements Container {
    private final SimpleContainer items = new SimpleContainer(5);
    public HopperBlockEntity(BlockPos pos, BlockState state) { super(BlockEntityType.HOPPER, pos, state); }

    public static ItemStack addItem(Container source, Container destination, ItemStack stack, Direction face) {
        int[] slots = destination instanceof WorldlyContainer worldly ? worldly.getSlotsForFace(face)
            : IntStream.range(0, destination.getContainerSize()).toArray();

        for (int slot : slots) {
            if (stack.isEmpty()) break;
            if (destination instanceof WorldlyContainer worldly && !worldly.canPlaceItemThroughFace(slot, stack, face)) continue;
            ItemStack there = destination.getItem(slot);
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

    public int getContainerSize() { return items.getContainerSize(); }
    public boolean isEmpty() { return items.isEmpty(); }
    public ItemStack getItem(int slot) { return items.getItem(slot); }
    public ItemStack removeItem(int slot, int amount) { return items.removeItem(slot, amount); }
    public ItemStack removeItemNoUpdate(int slot) { return items.removeItemNoUpdate(slot); }
    public void setItem(int slot, ItemStack stack) { items.setItem(slot, stack); }
    public boolean stillValid(Player player) { return Container.stillValidBlockEntity(this, player); }
    public void clearContent() { items.clearContent(); }
}
