// Stand-in for the host's NbtOps. The stand-in's codecs read and write tags alone.
package net.minecraft.nbt;

public final class NbtOps {
    public static final NbtOps INSTANCE = new NbtOps();
}
