// Host stand-in.
package net.minecraft.nbt;

import java.util.*;
import java.util.stream.*;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();
    public void put(String key, Tag tag) { tags.put(key, tag); }
    public Tag get(String key) { return tags.get(key); }
    public boolean contains(String key) { return tags.containsKey(key); }
    public Set<String> keySet() { return tags.keySet(); }
    public void putString(String key, String value) { put(key, new Value(value)); }
    /**
     * Stores a Boolean printed as true or false; Minecraft stores a byte tag printed as 1b or 0b.
     */
    public void putBoolean(String key, boolean value) { put(key, new Value(value)); }
    public void putLong(String key, long value) { put(key, new Value(value)); }
    public void putInt(String key, int value) { put(key, new Value(value)); }
    public Optional<String> getString(String key) { return value(key, String.class); }
    public Optional<Boolean> getBoolean(String key) { return value(key, Boolean.class); }
    public Optional<Number> getNumber(String key) { return value(key, Number.class); }

    private <V> Optional<V> value(String key, Class<V> type) {
        return tags.get(key) instanceof Value(Object v) && type.isInstance(v) ? Optional.of(type.cast(v)) : Optional.empty();
    }

    public String toString() {
        return tags.entrySet().stream()
            .map(e -> (e.getKey().matches("\\w+") ? e.getKey() : new Value(e.getKey()).toString()) + ":" + e.getValue())
            .collect(Collectors.joining(",", "{", "}"));
    }
}
