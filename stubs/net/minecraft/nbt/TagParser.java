// Host stand-in: reads the SNBT that CompoundTag.toString() writes, of compounds, strings and ints.
package net.minecraft.nbt;

import java.util.*;
import java.util.regex.*;

public final class TagParser {
    private final Iterator<String> tokens;
    private String token;

    private TagParser(String text) {
        // Quoted strings end at the next quote, with no escapes, unlike Minecraft's parser.
        tokens = Pattern.compile("\"[^\"]*\"|[{}:,]|[^{}:,\"\\s]+").matcher(text).results().map(MatchResult::group).iterator();
        next();
    }

    public static CompoundTag parseCompoundFully(String text) {
        TagParser parser = new TagParser(text);
        if (!(parser.value() instanceof CompoundTag tag) || parser.token != null) throw new IllegalArgumentException("Not one compound: " + text);
        return tag;
    }

    private String next() {
        String taken = token;
        token = tokens.hasNext() ? tokens.next() : null;
        return taken;
    }

    private Tag value() {
        String t = Objects.requireNonNull(next(), "Unexpected end");
        if (t.startsWith("\"")) return new Tag.Value(t.substring(1, t.length() - 1));
        // Any other bare token must be an int; Minecraft also reads longs, bytes and unquoted
        // strings.
        if (!t.equals("{")) return new Tag.Value(Integer.parseInt(t));
        CompoundTag tag = new CompoundTag();
        while (!"}".equals(token)) {
            String key = next().replace("\"", "");
            if (!":".equals(next())) throw new IllegalArgumentException("Expected ':' after " + key);
            tag.put(key, value());
            if (",".equals(token)) next();
        }
        next();
        return tag;
    }
}
