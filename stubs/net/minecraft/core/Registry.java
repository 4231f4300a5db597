// Host stand-in: ids and values of one kind, in registration order.
package net.minecraft.core;

import com.mojang.serialization.*;

import java.util.*;

import net.minecraft.nbt.*;
import net.minecraft.resources.*;

public class Registry<T> implements HolderLookup.RegistryLookup<T> {
    private static final Map<ResourceKey<?>, Registry<?>> ROOT = new HashMap<>();
    private final ResourceKey<? extends Registry<T>> key;
    private final List<Holder.Reference<T>> holders = new ArrayList<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
        ROOT.put(key, this);
    }

    @SuppressWarnings("unchecked")
    public static <T> Registry<T> get(ResourceKey<? extends Registry<? extends T>> key) { return (Registry<T>) ROOT.get(key); }
    public ResourceKey<? extends Registry<T>> key() { return key; }

    /**
     * Accepts duplicate ids, which Minecraft's MappedRegistry rejects.
     */
    public <V extends T> V register(Identifier id, V value) {
        holders.add(new Holder.Reference<>(ResourceKey.create(key, id), value));
        return value;
    }

    public T getValue(Identifier id) { return holders.stream().filter(h -> h.key().location().equals(id)).findFirst().map(Holder::value).orElse(null); }
    public Holder.Reference<T> holder(T value) { return holders.stream().filter(h -> h.value() == value).findFirst().orElse(null); }
    public Identifier getKey(T value) { return holder(value) == null ? null : holder(value).key().location(); }
    /**
     * A missing key throws NullPointerException here; Minecraft throws IllegalStateException.
     */
    public Holder.Reference<T> getOrThrow(ResourceKey<T> key) { return holder(Objects.requireNonNull(getValue(key.location()), key::toString)); }
    public int getId(T value) { return holders.indexOf(holder(value)); }
    public T byId(int id) { return holders.get(id).value(); }

    public Codec<T> byNameCodec() {
        return new Codec<>() {
            public DataResult<Tag> encodeStart(NbtOps ops, T input) { return DataResult.success(new Tag.Value(getKey(input).toString())); }
            public DataResult<T> parse(NbtOps ops, Tag input) {
                T value = input instanceof Tag.Value(String id) ? getValue(Identifier.parse(id)) : null;
                return value == null ? DataResult.error(() -> "Unknown " + key.location().getPath() + ": " + input) : DataResult.success(value);
            }
        };
    }
}
