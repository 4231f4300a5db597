// Host stand-in.
package net.minecraft.core;

import com.mojang.serialization.*;

import java.util.*;

import net.minecraft.nbt.*;
import net.minecraft.resources.*;

public class Registry<T> implements HolderLookup.RegistryLookup<T> {
    private static final Map<ResourceKey<?>, Registry<?>> ROOT = new HashMap<>();
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<Identifier, Holder.Reference<T>> byId = new HashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private final List<T> byIndex = new ArrayList<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
        ROOT.put(key, this);
    }

    @SuppressWarnings("unchecked")
    public static <T> Registry<T> get(ResourceKey<? extends Registry<? extends T>> key) { return (Registry<T>) ROOT.get(key); }
    public ResourceKey<? extends Registry<T>> key() { return key; }

    public <V extends T> V register(Identifier id, V value) {
        Holder.Reference<T> holder = new Holder.Reference<>(ResourceKey.create(key, id), value);
        byId.put(id, holder);
        byValue.put(value, holder);
        byIndex.add(value);
        return value;
    }

    public T getValue(Identifier id) { return byId.containsKey(id) ? byId.get(id).value() : null; }
    public Identifier getKey(T value) { return byValue.containsKey(value) ? byValue.get(value).key().location() : null; }
    public Holder.Reference<T> holder(T value) { return byValue.get(value); }

    public Holder.Reference<T> getOrThrow(ResourceKey<T> key) {
        return Objects.requireNonNull(byId.get(key.location()), () -> "Missing " + key.location());
    }

    public int getId(T value) { return byIndex.indexOf(value); }
    public T byId(int id) { return byIndex.get(id); }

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
