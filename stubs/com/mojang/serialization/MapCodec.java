// Host stand-in.
package com.mojang.serialization;

import com.mojang.serialization.codecs.*;

import java.util.*;
import java.util.function.*;

public abstract class MapCodec<A> {
    public abstract DataResult<A> decode(Map<String, String> input);

    public static <A> MapCodec<A> unit(Supplier<A> value) {
        return new MapCodec<>() {
            public DataResult<A> decode(Map<String, String> input) { return DataResult.success(value.get()); }
        };
    }

    /**
     * Ignores the getter, which DataFixerUpper keeps in order to encode records.
     */
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this); }
}
