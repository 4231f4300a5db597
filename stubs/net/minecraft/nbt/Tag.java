// Host stand-in.
package net.minecraft.nbt;

public interface Tag {
    record Value(Object value) implements Tag {
        public String toString() {
            if (value instanceof String s) return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
            return value instanceof Long ? value + "L" : String.valueOf(value);
        }
    }
}
