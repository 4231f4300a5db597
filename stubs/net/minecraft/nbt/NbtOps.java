// Host stand-in.
package net.minecraft.nbt;

/**
 * Has no operations; Minecraft's NbtOps implements DynamicOps for Tag.
 */
public final class NbtOps {
    public static final NbtOps INSTANCE = new NbtOps();
}
