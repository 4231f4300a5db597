// Host stand-in.
package net.minecraft.world.level.storage;

import net.minecraft.nbt.*;

/**
 * Wraps one CompoundTag; Minecraft's is an interface.
 */
public record ValueOutput(CompoundTag tag) {
    public void putString(String key, String value) { tag.putString(key, value); }
    public void putBoolean(String key, boolean value) { tag.putBoolean(key, value); }
    public void putLong(String key, long value) { tag.putLong(key, value); }
    public void putInt(String key, int value) { tag.putInt(key, value); }
}
