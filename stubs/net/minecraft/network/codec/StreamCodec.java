// Host stand-in.
package net.minecraft.network.codec;

import com.mojang.serialization.codecs.*;

import java.util.function.*;

/**
 * Only decode, encode and a three-field composite exist here; the real interface has many more
 * helpers.
 */
public interface StreamCodec<B, V> {
    V decode(B buffer);
    void encode(B buffer, V value);

    static <B, C, T1, T2, T3> StreamCodec<B, C> composite(StreamCodec<? super B, T1> codec1, Function<C, T1> getter1,
            StreamCodec<? super B, T2> codec2, Function<C, T2> getter2, StreamCodec<? super B, T3> codec3,
            Function<C, T3> getter3, RecordCodecBuilder.Function3<T1, T2, T3, C> constructor) {
        return new StreamCodec<>() {
            public C decode(B buffer) {
                return constructor.apply(codec1.decode(buffer), codec2.decode(buffer), codec3.decode(buffer));
            }
            public void encode(B buffer, C value) {
                codec1.encode(buffer, getter1.apply(value));
                codec2.encode(buffer, getter2.apply(value));
                codec3.encode(buffer, getter3.apply(value));
            }
        };
    }
}
