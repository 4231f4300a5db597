/*
 * Checks the client side of the farmer. Using a placed farmer opens a menu with 41 slots whose
 * outputs can be taken or shift-clicked out, and whose screen draws the hopper texture, the items,
 * the title and the time left. A placed farmer's renderer draws its mob scaled, and draws nothing
 * when no mob is set. Every block item bakes a special item renderer, which draws the tier's block
 * and then any stored mob.
 */
package com.cyrezo;

import com.cyrezo.client.*;
import com.cyrezo.gui.*;
import com.mojang.blaze3d.vertex.*;

import java.util.*;

import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.client.renderer.state.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.client.event.*;

import org.joml.Vector3f;
import org.junit.jupiter.api.*;

import static com.cyrezo.CyreZoMod.*;
import static org.junit.jupiter.api.Assertions.*;

class ClientTest extends ModTest {
    @Test
    void usingAFarmerOpensItsOutputMenuAndScreen() {
        var be = farmer(COPPER_FARMER, EntityType.COW);
        // After 1200 of the copper cow's 4800 ticks, 3600 remain, which the screen shows as 3:00.
        for (int tick = 0; tick < 1200; tick++) LEVEL.tick();
        be.setItem(0, new ItemStack(Items.BEEF, 5));
        be.setItem(1, new ItemStack(Items.LEATHER, 2));
        LEVEL.getBlockState(be.getBlockPos()).useWithoutItem(LEVEL, PLAYER, be.getBlockPos());

        var menu = (CreatureFarmerMenu) PLAYER.containerMenu;
        // Five farmer outputs plus 27 inventory and 9 hotbar slots.
        assertEquals(5 + 36, menu.slots.size());
        assertTrue(menu.stillValid(PLAYER));
        assertFalse(menu.getSlot(2).mayPlace(new ItemStack(Items.BEEF)));
        // Takes one of the two leather straight from the output slot.
        assertEquals("1 minecraft:leather", menu.getSlot(1).remove(1).toString());
        // Shift-clicking output 0 moves all five beef at once and returns the original stack.
        assertEquals(5, menu.quickMoveStack(PLAYER, 0).getCount());
        // The reverse search fills the last hotbar slot first, which is player inventory index 8.
        assertEquals("5 minecraft:beef", PLAYER.getInventory().getItem(8).toString());

        var graphics = new GuiGraphics();
        ((CreatureFarmerScreen) Minecraft.getInstance().screen).render(graphics, 0, 0, 0);
        // Checks the hopper background, the beef left in its slot, the title key and the 3:00
        // timer.
        assertTrue(graphics.drawn.containsAll(List.of("texture minecraft:textures/gui/container/hopper.png", "item 5 minecraft:beef",
            "text container.easy_creatures.creature_farmer", "text 3:00")));
    }

    /**
     * Builds the renderer through the provider registered for the farmer's block entity type, then
     * collects what it submits for one placed farmer.
     */
    static List<SubmitNodeCollector.Node> renderPlaced(EntityType<? extends Mob> type) {
        var renderer = (CreatureFarmerRenderer) EntityRenderersEvent.RegisterRenderers.PROVIDERS
            .get(CREATURE_FARMER_BE.get()).create(new BlockEntityRendererProvider.Context());
        var state = renderer.createRenderState();
        renderer.extractRenderState(farmer(COPPER_FARMER, type), state, 0, null, null);
        var collector = new SubmitNodeCollector();
        renderer.submit(state, new PoseStack(), collector, new CameraRenderState());
        return collector.nodes;
    }

    @Test
    void aPlacedFarmerShowsItsMobScaledToFit() {
        var cow = renderPlaced(EntityType.COW).getFirst();
        assertEquals("entity minecraft:cow", cow.what());
        // A cow is drawn at 0.35 scale, and a guardian at 0.4 of that.
        assertEquals(0.35f, cow.pose().getScale(new Vector3f()).x, 1e-4);
        assertEquals(0.35f * 0.4f, renderPlaced(EntityType.GUARDIAN).getFirst().pose().getScale(new Vector3f()).x, 1e-4);
        // A farmer with no mob submits nothing.
        assertTrue(renderPlaced(null).isEmpty());
    }

    @Test
    void farmerItemsBakeTheirTiersRendererWhichDrawsBlockAndMob() {
        for (var entry : ITEMS.getEntries()) {
            // Every registered block item bakes to the farmer's special renderer.
            if (entry.get() instanceof BlockItem item) assertInstanceOf(CreatureFarmerSpecialRenderer.class, Minecraft.getInstance().bakeSpecialRenderer(item));
        }
        var renderer = (CreatureFarmerSpecialRenderer) Minecraft.getInstance().bakeSpecialRenderer(IRON_FARMER_ITEM.get());
        var farmer = new ItemStack(IRON_FARMER_ITEM.get());
        use(PLAYER, farmer, mob(EntityType.COW));
        var collector = new SubmitNodeCollector();
        renderer.submit(renderer.extractArgument(farmer), new PoseStack(), collector, 15, 0, false, 0);
        renderer.submit(renderer.extractArgument(new ItemStack(IRON_FARMER_ITEM.get())), new PoseStack(), collector, 15, 0, false, 0);
        // The filled farmer draws its block and then the cow. The empty farmer draws only its
        // block.
        assertEquals(List.of("block easy_creatures:block/iron_creature_farmer", "entity minecraft:cow", "block easy_creatures:block/iron_creature_farmer"),
            collector.nodes.stream().map(SubmitNodeCollector.Node::what).toList());
    }
}
