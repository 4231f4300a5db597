// Host stand-in.
package net.minecraft.core;

import java.util.*;

import net.minecraft.nbt.*;
import net.minecraft.resources.*;

public interface HolderLookup {
    interface RegistryLookup<T> {
    }

    interface Provider {
        default <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
            return Objects.requireNonNull(Registry.get(key));
        }

        /**
         * Returns the ops unchanged; Minecraft wraps them in registry-aware RegistryOps.
         */
        default NbtOps createSerializationContext(NbtOps ops) { return ops; }
    }
}
