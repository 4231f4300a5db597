// Stand-in for the host's Component.
package net.minecraft.network.chat;

import java.util.*;

public final class Component {
    /** Filled by the stand-in loader from each mod's lang/en_us.json. */
    public static final Map<String, String> LANGUAGE = new HashMap<>();
    private final String text;
    private final boolean translatable;

    private Component(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public static Component translatable(String key) { return new Component(key, true); }
    public static Component literal(String text) { return new Component(text, false); }
    public String getString() { return translatable ? LANGUAGE.getOrDefault(text, text) : text; }

    @Override
    public boolean equals(Object o) {
        return o instanceof Component c && c.text.equals(text) && c.translatable == translatable;
    }

    @Override
    public int hashCode() { return text.hashCode(); }
    @Override
    public String toString() { return getString(); }
}
