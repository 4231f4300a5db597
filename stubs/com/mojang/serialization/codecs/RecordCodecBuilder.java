// Mojang serialization stand-in, for records of three fields.
package com.mojang.serialization.codecs;

import com.mojang.serialization.*;

import java.util.*;
import java.util.function.*;

public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> field;
    public RecordCodecBuilder(MapCodec<F> field) { this.field = field; }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        return builder.apply(new Instance<>()).field;
    }

    public static final class Instance<O> {
        /**
         * Only three-field groups exist here; DataFixerUpper's Instance has group overloads for
         * one to sixteen fields.
         */
        public <A, B, C> P3<O, A, B, C> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
            return new P3<>(a.field, b.field, c.field);
        }
    }

    public interface Function3<A, B, C, R> {
        R apply(A a, B b, C c);
    }

    public record P3<O, A, B, C>(MapCodec<A> a, MapCodec<B> b, MapCodec<C> c) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function3<A, B, C, O> constructor) {
            return new RecordCodecBuilder<>(new MapCodec<O>() {
                public DataResult<O> decode(Map<String, String> input) {
                    try {
                        return DataResult.success(constructor.apply(a.decode(input).getOrThrow(), b.decode(input).getOrThrow(), c.decode(input).getOrThrow()));
                    } catch (IllegalStateException e) {
                        return DataResult.error(e::getMessage);
                    }
                }
            });
        }
    }
}
