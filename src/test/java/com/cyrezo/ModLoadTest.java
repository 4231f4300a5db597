package com.cyrezo;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModList;
import net.neoforged.fml.config.ModConfig;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ModLoadTest extends ModTest {
    @Test
    void loadingRegistersEveryEntryTheTabAndTheConfig() {
        for (String tier : List.of("", "iron_", "gold_", "diamond_", "emerald_", "netherite_")) {
            assertNotNull(BuiltInRegistries.BLOCK.getValue(CyreZoMod.id(tier + "creature_farmer")));
            assertNotNull(BuiltInRegistries.ITEM.getValue(CyreZoMod.id(tier + "creature_farmer")));
        }
        assertNotNull(BuiltInRegistries.ITEM.getValue(CyreZoMod.id("block_of_xp")));
        assertNotNull(BuiltInRegistries.BLOCK_ENTITY_TYPE.getValue(CyreZoMod.id("creature_farmer")));
        assertNotNull(BuiltInRegistries.MENU.getValue(CyreZoMod.id("creature_farmer")));
        assertNotNull(BuiltInRegistries.RECIPE_SERIALIZER.getValue(CyreZoMod.id("upgrade")));
        assertNotNull(BuiltInRegistries.SOUND_EVENT.getValue(CyreZoMod.id("creature_capture")));

        assertEquals(List.of(CyreZoMod.COPPER_FARMER_ITEM.get(), CyreZoMod.IRON_FARMER_ITEM.get(), CyreZoMod.GOLD_FARMER_ITEM.get(),
                CyreZoMod.DIAMOND_FARMER_ITEM.get(), CyreZoMod.EMERALD_FARMER_ITEM.get(), CyreZoMod.NETHERITE_FARMER_ITEM.get(),
                CyreZoMod.BLOCK_OF_XP.get()),
            BuiltInRegistries.CREATIVE_MODE_TAB.getValue(CyreZoMod.id("tab")).getDisplayItems().stream().map(ItemStack::getItem).toList());

        assertSame(CyreZoConfig.SPEC, ModList.get().getModContainerById(CyreZoMod.MOD_ID).orElseThrow().getConfigs().get(ModConfig.Type.COMMON));
        assertEquals(List.of("minecraft:ender_dragon"), CyreZoConfig.BLACKLISTED_MOBS.get());
        assertEquals(10, CyreZoConfig.APOTHEOSIS_CHANCE.get());
    }
}
