// Stand-in for the host's Container.
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;

public interface Container {
    int getContainerSize();
    boolean isEmpty();
    ItemStack getItem(int slot);
    ItemStack removeItem(int slot, int amount);
    ItemStack removeItemNoUpdate(int slot);
    void setItem(int slot, ItemStack stack);
    boolean stillValid(Player player);
    void clearContent();
    default void setChanged() {}

    static boolean stillValidBlockEntity(BlockEntity be, Player player) {
        Vec3 center = Vec3.atCenterOf(be.getBlockPos());
        double dx = player.getX() - center.x(), dy = player.getY() - center.y(), dz = player.getZ() - center.z();
        return be.getLevel() != null && be.getLevel().getBlockEntity(be.getBlockPos()) == be && dx * dx + dy * dy + dz * dz <= 64;
    }
}
