// Host stand-in.
package net.minecraft.world.level.storage.loot;

import java.util.*;

import net.minecraft.server.level.*;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams.Key;

public class LootParams {
    private final Map<Key<?>, Object> params;
    private LootParams(Map<Key<?>, Object> params) { this.params = params; }
    @SuppressWarnings("unchecked")
    public <T> T getOptionalParameter(Key<T> key) { return (T) params.get(key); }

    public static class Builder {
        private final Map<Key<?>, Object> params = new HashMap<>();
        public Builder(ServerLevel level) {}
        public <T> Builder withParameter(Key<T> key, T value) {
            params.put(key, value);
            return this;
        }
        /**
         * Checks only for missing keys; the game also rejects keys the set does not allow.
         */
        public LootParams create(Set<Key<?>> required) {
            if (!params.keySet().containsAll(required)) throw new IllegalArgumentException("Missing loot parameters");
            return new LootParams(params);
        }
    }
}
