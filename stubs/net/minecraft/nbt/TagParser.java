// Host stand-in.
// Reads the SNBT that CompoundTag.toString() writes: compounds, strings and ints.
package net.minecraft.nbt;

import java.util.regex.*;

public final class TagParser {
    private static final Pattern TOKEN = Pattern.compile("\\s*(\"(?:[^\"\\\\]|\\\\.)*\"|[{}:,]|[^{}:,\"\\s]+)");
    private final Matcher tokens;
    private String token;

    private TagParser(String text) {
        tokens = TOKEN.matcher(text);
        next();
    }

    public static CompoundTag parseCompoundFully(String text) {
        TagParser parser = new TagParser(text);
        if (!(parser.value() instanceof CompoundTag tag) || parser.token != null) throw new IllegalArgumentException("Not one compound: " + text);
        return tag;
    }

    private void next() {
        if (!tokens.lookingAt()) {
            token = null;
            return;
        }

        token = tokens.group(1);
        tokens.region(tokens.end(), tokens.regionEnd());
    }

    private String take() {
        String taken = token;
        if (taken == null) throw new IllegalArgumentException("Unexpected end");
        next();
        return taken;
    }

    private Tag value() {
        String t = take();
        if (t.startsWith("\"")) return new Tag.Value(t.substring(1, t.length() - 1).replaceAll("\\\\(.)", "$1"));
        if (!t.equals("{")) return new Tag.Value(Integer.parseInt(t));
        CompoundTag tag = new CompoundTag();

        while (!"}".equals(token)) {
            String key = take().replaceAll("^\"(.*)\"$", "$1");
            if (!":".equals(take())) throw new IllegalArgumentException("Expected ':' after " + key);
            tag.put(key, value());
            if (",".equals(token)) next();
        }

        next();
        return tag;
    }
}
