// Host stand-in.
package com.mojang.serialization;

import net.minecraft.nbt.*;

public interface Codec<A> {
    DataResult<Tag> encodeStart(NbtOps ops, A input);
    DataResult<A> parse(NbtOps ops, Tag input);

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>() {
            public DataResult<A> decode(CompoundTag input) {
                Tag value = input.get(name);
                return value == null ? DataResult.error(() -> "No key " + name + " in " + input) : parse(NbtOps.INSTANCE, value);
            }
        };
    }
}
