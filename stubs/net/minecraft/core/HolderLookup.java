// Host stand-in.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface HolderLookup {
    interface RegistryLookup<T> {
    }

    interface Provider {
        default <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
            Registry<T> registry = Registry.get(key);
            if (registry == null) throw new IllegalStateException("Missing registry " + key.location());
            return registry;
        }
    }
}
