// Stand-in for the host's DataComponentType.
package net.minecraft.core.component;

public record DataComponentType<T>(String name) {
}
