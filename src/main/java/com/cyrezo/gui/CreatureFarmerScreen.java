package com.cyrezo.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;

/**
 * Draws the farmer's menu on the hopper's background, with the time left in the current cycle.
 */
public class CreatureFarmerScreen extends AbstractContainerScreen<CreatureFarmerMenu> {
    // The menu has the hopper's layout, so the hopper's own background serves.
    private static final Identifier BACKGROUND = Identifier.withDefaultNamespace("textures/gui/container/hopper.png");

    public CreatureFarmerScreen(CreatureFarmerMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        this.imageHeight = 133;
        this.inventoryLabelY = this.imageHeight - 94;
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        graphics.blit(BACKGROUND, leftPos, topPos, 0, 0, imageWidth, imageHeight, 256, 256);
    }

    @Override
    protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {
        super.renderLabels(graphics, mouseX, mouseY);
        // Whole seconds, rounded up, so the last second reads 0:01 rather than 0:00.
        int seconds = (menu.getTicksLeft() + 19) / 20;
        Component timeLeft = Component.literal(String.format("%d:%02d", seconds / 60, seconds % 60));
        graphics.drawString(font, timeLeft, imageWidth - 8 - font.width(timeLeft), titleLabelY, 0x404040, false);
    }
}
