// Host stand-in.
package net.minecraft.client.gui;

import java.util.*;

import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public class GuiGraphics {
    /**
     * Draw calls are recorded as text, and nothing is drawn, unlike Minecraft's GuiGraphics.
     */
    public final List<String> drawn = new ArrayList<>();

    public void blit(Identifier texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        drawn.add("texture " + texture);
    }

    public void drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        drawn.add("text " + text.getString());
    }

    public void renderItem(ItemStack stack, int x, int y) {
        if (!stack.isEmpty()) drawn.add("item " + stack);
    }
}
