// Stand-in for the host's LootParams.
package net.minecraft.world.level.storage.loot;

import java.util.*;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.context.ContextKey;

public class LootParams {
    private final Map<ContextKey<?>, Object> params;
    private LootParams(Map<ContextKey<?>, Object> params) { this.params = params; }

    @SuppressWarnings("unchecked")
    public <T> T getOptionalParameter(ContextKey<T> key) { return (T) params.get(key); }

    public static class Builder {
        private final Map<ContextKey<?>, Object> params = new HashMap<>();
        public Builder(ServerLevel level) {}

        public <T> Builder withParameter(ContextKey<T> key, T value) {
            params.put(key, value);
            return this;
        }

        public LootParams create(Set<ContextKey<?>> required) {
            for (ContextKey<?> key : required) {
                if (!params.containsKey(key)) throw new IllegalArgumentException("Missing loot parameter " + key.name());
            }
            return new LootParams(Map.copyOf(params));
        }
    }
}
