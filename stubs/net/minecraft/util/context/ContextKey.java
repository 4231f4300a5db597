// Stand-in for the host's ContextKey.
package net.minecraft.util.context;

public record ContextKey<T>(String name) {
}
