package com.cyrezo;

import com.cyrezo.block.entity.CreatureFarmerBlockEntity;
import com.cyrezo.gui.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class FarmerMenuTest extends ModTest {
    @Test
    void usingAFarmerOpensItsOutputMenuAndScreen() {
        CreatureFarmerBlockEntity be = farmer(CyreZoMod.COPPER_FARMER, EntityType.COW);
        PLAYER.setPos(Vec3.atCenterOf(be.getBlockPos()));
        for (int tick = 0; tick < 1200; tick++) LEVEL.tick();
        be.setItem(0, new ItemStack(Items.BEEF, 5));
        be.setItem(1, new ItemStack(Items.LEATHER, 2));
        LEVEL.getBlockState(be.getBlockPos()).useWithoutItem(LEVEL, PLAYER, be.getBlockPos());

        CreatureFarmerMenu menu = (CreatureFarmerMenu) PLAYER.containerMenu;
        assertEquals(5 + 36, menu.slots.size());
        assertTrue(menu.stillValid(PLAYER));
        assertFalse(menu.getSlot(2).mayPlace(new ItemStack(Items.BEEF)));
        assertEquals("1 minecraft:leather", menu.getSlot(1).remove(1).toString());
        assertEquals(5, menu.quickMoveStack(PLAYER, 0).getCount());
        assertTrue(be.getItem(0).isEmpty());
        assertEquals("5 minecraft:beef", PLAYER.getInventory().getItem(8).toString());
        assertTrue(menu.quickMoveStack(PLAYER, 8).isEmpty());

        GuiGraphics graphics = new GuiGraphics();
        ((CreatureFarmerScreen) Minecraft.getInstance().screen).render(graphics, 0, 0, 0);
        assertTrue(graphics.drawn.contains("texture minecraft:textures/gui/container/hopper.png"));
        assertTrue(graphics.drawn.contains("text Creature Farmer"));
        assertTrue(graphics.drawn.contains("text 3:00"));
    }
}
