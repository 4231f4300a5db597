// NeoForge stand-in.
package net.neoforged.neoforge.registries;

import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.resources.*;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final Identifier id;
    private final Supplier<? extends T> factory;
    private T value;

    DeferredHolder(Identifier id, Supplier<? extends T> factory) {
        this.id = id;
        this.factory = factory;
    }

    public Identifier getId() { return id; }

    /**
     * Gives null before registration in this stub, where NeoForge throws for an unbound holder.
     */
    public T get() { return value; }

    void register(Registry<R> registry) { value = registry.register(id, factory.get()); }
}
