// Mojang serialization stand-in.
package com.mojang.serialization;

import java.util.*;

import net.minecraft.nbt.*;

public interface Codec<A> {
    DataResult<Tag> encodeStart(NbtOps ops, A input);
    DataResult<A> parse(NbtOps ops, Tag input);

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>() {
            public DataResult<A> decode(Map<String, String> input) {
                // Every field reaches parse as a string tag; DataFixerUpper passes on the field's
                // own value.
                return input.containsKey(name) ? parse(NbtOps.INSTANCE, new Tag.Value(input.get(name))) : DataResult.error(() -> "No key " + name + " in " + input);
            }
        };
    }
}
