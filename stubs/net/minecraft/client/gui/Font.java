// Host stand-in.
package net.minecraft.client.gui;

import net.minecraft.network.chat.*;

public class Font {
    /**
     * Every character counts six pixels; Minecraft's Font measures each glyph.
     */
    public int width(Component text) { return text.getString().length() * 6; }
}
