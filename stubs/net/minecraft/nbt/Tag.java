// Host stand-in.
package net.minecraft.nbt;

public interface Tag {
    /**
     * One record holds every value; Minecraft has a tag type per kind.
     */
    record Value(Object value) implements Tag {
        public String toString() {
            return value instanceof String ? "\"" + value + "\"" : value instanceof Long ? value + "L" : String.valueOf(value);
        }
    }
}
