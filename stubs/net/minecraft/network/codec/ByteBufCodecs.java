// Host stand-in.
package net.minecraft.network.codec;

import net.minecraft.core.*;
import net.minecraft.network.*;
import net.minecraft.resources.*;

public final class ByteBufCodecs {
    public static <T> StreamCodec<RegistryFriendlyByteBuf, T> registry(ResourceKey<? extends Registry<T>> key) {
        return new StreamCodec<>() {
            // Looks the registry up statically, where the real codec goes through the buffer's
            // registry access.
            public T decode(RegistryFriendlyByteBuf buffer) { return Registry.<T>get(key).byId(buffer.readVarInt()); }
            public void encode(RegistryFriendlyByteBuf buffer, T value) { buffer.writeVarInt(Registry.<T>get(key).getId(value)); }
        };
    }
}
