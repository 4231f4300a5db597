// Host stand-in.
package com.mojang.serialization;

import com.mojang.serialization.codecs.*;

import java.util.function.*;

import net.minecraft.nbt.*;

public abstract class MapCodec<A> {
    public abstract DataResult<A> decode(CompoundTag input);

    public static <A> MapCodec<A> unit(Supplier<A> value) {
        return new MapCodec<>() {
            public DataResult<A> decode(CompoundTag input) { return DataResult.success(value.get()); }
        };
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this); }
}
