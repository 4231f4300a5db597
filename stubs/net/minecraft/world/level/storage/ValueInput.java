// Host stand-in.
package net.minecraft.world.level.storage;

import net.minecraft.core.*;
import net.minecraft.nbt.*;

public record ValueInput(CompoundTag tag) {
    public String getStringOr(String key, String fallback) { return tag.getString(key).orElse(fallback); }
    public boolean getBooleanOr(String key, boolean fallback) { return tag.getBoolean(key).orElse(fallback); }
    public long getLongOr(String key, long fallback) { return tag.getNumber(key).map(Number::longValue).orElse(fallback); }
    public int getIntOr(String key, int fallback) { return tag.getNumber(key).map(Number::intValue).orElse(fallback); }
    public HolderLookup.Provider lookup() { return new HolderLookup.Provider() {}; }
}
