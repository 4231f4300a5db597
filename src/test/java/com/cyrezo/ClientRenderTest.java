package com.cyrezo;

import com.cyrezo.block.entity.CreatureFarmerBlockEntity;
import com.cyrezo.client.*;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ClientRenderTest extends ModTest {
    static List<SubmitNodeCollector.Node> renderPlaced(EntityType<? extends net.minecraft.world.entity.Mob> type) {
        CreatureFarmerBlockEntity server = farmer(CyreZoMod.COPPER_FARMER, type);
        CreatureFarmerBlockEntity client = (CreatureFarmerBlockEntity) Minecraft.getInstance().level.getBlockEntity(server.getBlockPos());
        CreatureFarmerRenderer renderer = (CreatureFarmerRenderer) EntityRenderersEvent.RegisterRenderers.PROVIDERS
            .get(CyreZoMod.CREATURE_FARMER_BE.get()).create(new BlockEntityRendererProvider.Context());
        CreatureFarmerRenderer.RenderState state = renderer.createRenderState();
        renderer.extractRenderState(client == null ? server : client, state, 0, Vec3.atCenterOf(server.getBlockPos()), null);
        SubmitNodeCollector collector = new SubmitNodeCollector();
        renderer.submit(state, new PoseStack(), collector, new CameraRenderState());
        return collector.nodes;
    }

    static float scale(SubmitNodeCollector.Node node) { return node.pose().getScale(new Vector3f()).x; }

    @Test
    void everyFarmerItemBakesItsTiersSpecialRenderer() {
        for (BlockItem item : List.of(CyreZoMod.COPPER_FARMER_ITEM.get(), CyreZoMod.IRON_FARMER_ITEM.get(), CyreZoMod.GOLD_FARMER_ITEM.get(),
                CyreZoMod.DIAMOND_FARMER_ITEM.get(), CyreZoMod.EMERALD_FARMER_ITEM.get(), CyreZoMod.NETHERITE_FARMER_ITEM.get())) {
            assertInstanceOf(CreatureFarmerSpecialRenderer.class, Minecraft.getInstance().bakeSpecialRenderer(item));
        }
    }

    @Test
    void aPlacedFarmerShowsItsMobScaledToFit() {
        SubmitNodeCollector.Node cow = renderPlaced(EntityType.COW).getFirst();
        assertEquals("entity minecraft:cow", cow.what());
        assertEquals(0.35f, scale(cow), 1e-4);
        assertEquals(0.35f * 0.4f, scale(renderPlaced(EntityType.GUARDIAN).getFirst()), 1e-4);
        assertTrue(renderPlaced(null).isEmpty());
    }

    @Test
    void theItemRendererDrawsTheBlockAndTheStoredMob() {
        @SuppressWarnings("unchecked")
        CreatureFarmerSpecialRenderer renderer = (CreatureFarmerSpecialRenderer) Minecraft.getInstance().bakeSpecialRenderer(CyreZoMod.IRON_FARMER_ITEM.get());
        ItemStack farmer = new ItemStack(CyreZoMod.IRON_FARMER_ITEM.get());
        CaptureTest.use(PLAYER, farmer, mob(EntityType.COW));
        SubmitNodeCollector collector = new SubmitNodeCollector();
        renderer.submit(renderer.extractArgument(farmer), new PoseStack(), collector, 15, 0, false, 0);
        renderer.submit(renderer.extractArgument(new ItemStack(CyreZoMod.IRON_FARMER_ITEM.get())), new PoseStack(), collector, 15, 0, false, 0);
        assertEquals(List.of("block easy_creatures:block/iron_creature_farmer", "entity minecraft:cow", "block easy_creatures:block/iron_creature_farmer"),
            collector.nodes.stream().map(SubmitNodeCollector.Node::what).toList());
    }
}
