// Stand-in for the host's Tag.
package net.minecraft.nbt;

public interface Tag {
    /** A string, number or boolean, or any object the stand-in keeps as it is (an item stack in a save). */
    record Value(Object value) implements Tag {
        @Override
        public String toString() {
            if (value instanceof String s) return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
            return value instanceof Long ? value + "L" : String.valueOf(value);
        }
    }
}
