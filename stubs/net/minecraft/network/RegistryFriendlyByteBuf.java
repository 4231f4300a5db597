// Host stand-in.
package net.minecraft.network;

import it.unimi.dsi.fastutil.ints.*;

/**
 * Holds ints in a list and reads them back in order; the real buffer writes VarInt bytes.
 */
public class RegistryFriendlyByteBuf {
    private final IntArrayList values = new IntArrayList();
    private int readIndex;
    public void writeVarInt(int value) { values.add(value); }
    public int readVarInt() { return values.getInt(readIndex++); }
}
