// Host stand-in. Its slot methods work on getItems(), as the host's container block entities do.
package net.minecraft.world;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.entity.*;

public interface Container {
    NonNullList<ItemStack> getItems();
    default int getContainerSize() { return getItems().size(); }
    default boolean isEmpty() { return getItems().stream().allMatch(ItemStack::isEmpty); }
    default ItemStack getItem(int slot) { return getItems().get(slot); }
    default ItemStack removeItem(int slot, int amount) { return ContainerHelper.removeItem(getItems(), slot, amount); }
    default ItemStack removeItemNoUpdate(int slot) { return ContainerHelper.takeItem(getItems(), slot); }
    default void setItem(int slot, ItemStack stack) { getItems().set(slot, stack); }
    /**
     * Always true here; real implementers must define their own check.
     */
    default boolean stillValid(Player player) { return true; }
    default void clearContent() { getItems().clear(); }
    default void setChanged() {}

    static boolean stillValidBlockEntity(BlockEntity be, Player player) {
        // Ignores the player's distance, which the real check also tests.
        return be.getLevel() != null && be.getLevel().getBlockEntity(be.getBlockPos()) == be;
    }
}
