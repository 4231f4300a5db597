// Host stand-in.
// Literal text, or a key looked up in the loaded language files.
package net.minecraft.network.chat;

import java.util.*;

public final class Component {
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
}
