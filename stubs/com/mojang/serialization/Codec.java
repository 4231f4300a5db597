// Mojang serialization stand-in.
package com.mojang.serialization;

import net.minecraft.nbt.*;

public interface Codec<A> {
    DataResult<Tag> encodeStart(NbtOps ops, A input);
    DataResult<A> parse(NbtOps ops, Tag input);

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>() {
            public DataResult<A> decode(CompoundTag input) {
                return input.contains(name) ? parse(NbtOps.INSTANCE, input.get(name)) : DataResult.error(() -> "No key " + name + " in " + input);
            }
        };
    }
}
