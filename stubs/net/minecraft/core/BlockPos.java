// Host stand-in.
package net.minecraft.core;

/**
 * A record with x() rather than getX(); Minecraft's BlockPos extends Vec3i.
 */
public record BlockPos(int x, int y, int z) {
    public BlockPos below() { return new BlockPos(x, y - 1, z); }
}
