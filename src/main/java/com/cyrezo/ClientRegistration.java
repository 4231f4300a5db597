/*
 * Registers the client visuals for the creature farmer on the mod event bus. It supplies the
 * screen factory for the shared menu type and the renderer for the shared block entity type. It
 * also registers six special model renderer codecs, one per tier, each under an id such as
 * easy_creatures:creature_farmer_copper.
 */
package com.cyrezo;

import com.cyrezo.client.CreatureFarmerRenderer;
import com.cyrezo.client.CreatureFarmerSpecialRenderer;
import com.cyrezo.gui.CreatureFarmerScreen;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.event.RegisterSpecialModelRendererEvent;

/**
 * Client-side registrations, registered on the mod event bus by CyreZoMod.
 */
public class ClientRegistration {

    @SubscribeEvent
    public static void registerScreens(RegisterMenuScreensEvent event) {
        // One screen class serves every tier, because all six blocks open the same menu type.
        event.register(CyreZoMod.CREATURE_FARMER_MENU.get(),
            (menu, inventory, title) -> new CreatureFarmerScreen(menu, inventory, title));
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // One renderer covers all six blocks, because they share one block entity type.
        event.registerBlockEntityRenderer(CyreZoMod.CREATURE_FARMER_BE.get(),
            CreatureFarmerRenderer::new);
    }

    @SubscribeEvent
    public static void registerSpecialRenderers(RegisterSpecialModelRendererEvent event) {
        // Each tier's id, built with CyreZoMod.id, is paired with that tier's unbaked codec;
        // copper through netherite follow the same pattern.
        event.register(CyreZoMod.id("creature_farmer_copper"),
            CreatureFarmerSpecialRenderer.UnbakedCopper.MAP_CODEC);
        event.register(CyreZoMod.id("creature_farmer_iron"),
            CreatureFarmerSpecialRenderer.UnbakedIron.MAP_CODEC);
        event.register(CyreZoMod.id("creature_farmer_gold"),
            CreatureFarmerSpecialRenderer.UnbakedGold.MAP_CODEC);
        event.register(CyreZoMod.id("creature_farmer_diamond"),
            CreatureFarmerSpecialRenderer.UnbakedDiamond.MAP_CODEC);
        event.register(CyreZoMod.id("creature_farmer_emerald"),
            CreatureFarmerSpecialRenderer.UnbakedEmerald.MAP_CODEC);
        event.register(CyreZoMod.id("creature_farmer_netherite"),
            CreatureFarmerSpecialRenderer.UnbakedNetherite.MAP_CODEC);
    }
}
