package com.cyrezo;

import com.cyrezo.block.entity.CreatureFarmerBlockEntity;
import com.cyrezo.gui.CreatureFarmerMenu;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.Enchantments;
import net.neoforged.fml.ModList;
import net.neoforged.fml.config.ModConfig;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class FarmerTest extends ModTest {
    @Test
    void loadingRegistersEveryEntryTheTabAndTheConfig() {
        for (String id : List.of("iron_creature_farmer", "netherite_creature_farmer", "block_of_xp")) {
            assertNotNull(BuiltInRegistries.ITEM.getValue(CyreZoMod.id(id)));
        }
        assertNotNull(BuiltInRegistries.BLOCK.getValue(CyreZoMod.id("gold_creature_farmer")));
        assertNotNull(BuiltInRegistries.BLOCK_ENTITY_TYPE.getValue(CyreZoMod.id("creature_farmer")));
        assertNotNull(BuiltInRegistries.MENU.getValue(CyreZoMod.id("creature_farmer")));
        assertNotNull(BuiltInRegistries.RECIPE_SERIALIZER.getValue(CyreZoMod.id("upgrade")));
        assertNotNull(BuiltInRegistries.SOUND_EVENT.getValue(CyreZoMod.id("creature_capture")));
        assertEquals(List.of("1 easy_creatures:creature_farmer", "1 easy_creatures:iron_creature_farmer", "1 easy_creatures:gold_creature_farmer",
                "1 easy_creatures:diamond_creature_farmer", "1 easy_creatures:emerald_creature_farmer",
                "1 easy_creatures:netherite_creature_farmer", "1 easy_creatures:block_of_xp"),
            stacks(BuiltInRegistries.CREATIVE_MODE_TAB.getValue(CyreZoMod.id("tab")).getDisplayItems()));
        assertSame(CyreZoConfig.SPEC, ModList.get().getModContainerById("easy_creatures").orElseThrow().getConfigs().get(ModConfig.Type.COMMON));
        assertEquals(10, CyreZoConfig.APOTHEOSIS_CHANCE.get());
    }

    @Test
    void capturingStoresTheMobInTheItem() {
        ItemStack farmer = new ItemStack(CyreZoMod.COPPER_FARMER_ITEM.get());
        Mob cow = mob(EntityType.COW);
        assertEquals(InteractionResult.SUCCESS, use(PLAYER, farmer, cow));
        assertEquals("{MobId:\"minecraft:cow\",IsBoss:false,Timer:0L,id:\"easy_creatures:creature_farmer\"}", data(farmer));
        assertFalse(LEVEL.entities.contains(cow));
        assertEquals(SoundEvents.FOX_TELEPORT, LEVEL.sounds.getLast());

        ItemStack bossFarmer = new ItemStack(CyreZoMod.GOLD_FARMER_ITEM.get());
        use(PLAYER, bossFarmer, mob(EntityType.WITHER));
        assertTrue(data(bossFarmer).contains("IsBoss:true"));
    }

    @Test
    void blacklistedMobsFullFarmersAndTheClientCaptureNothing() {
        ItemStack farmer = new ItemStack(CyreZoMod.IRON_FARMER_ITEM.get());
        Mob dragon = mob(EntityType.ENDER_DRAGON);
        assertEquals(InteractionResult.PASS, use(PLAYER, farmer, dragon));
        assertEquals("", data(farmer));
        use(PLAYER, farmer, mob(EntityType.COW));
        Mob zombie = mob(EntityType.ZOMBIE);
        assertEquals(InteractionResult.SUCCESS, use(PLAYER, farmer, zombie));
        assertTrue(data(farmer).contains("minecraft:cow"));
        ItemStack clientFarmer = new ItemStack(CyreZoMod.IRON_FARMER_ITEM.get());
        assertEquals(InteractionResult.PASS, use(new Player(Minecraft.getInstance().level), clientFarmer, zombie));
        assertEquals("", data(clientFarmer));

        CreatureFarmerBlockEntity be = farmer(CyreZoMod.COPPER_FARMER, EntityType.COW);
        assertFalse(be.captureMob(dragon));
        assertFalse(be.captureMob(zombie));
        assertTrue(LEVEL.entities.containsAll(List.of(dragon, zombie)));
    }

    @Test
    void tierCooldownsFollowTheConfig() {
        assertEquals(4800, farmer(CyreZoMod.COPPER_FARMER, null).getCooldown());
        assertEquals(2400, farmer(CyreZoMod.EMERALD_FARMER, null).getCooldown());
        CreatureFarmerBlockEntity wither = farmer(CyreZoMod.NETHERITE_FARMER, EntityType.WITHER);
        assertEquals(3600, wither.getCooldown());
        CyreZoConfig.NETHERITE_COOLDOWN.set(100);
        CyreZoConfig.BOSS_MULTIPLIER.set(3.0);
        assertEquals(300, wither.getCooldown());
    }

    @Test
    void aPlacedFarmerOpensAndBreaksIntoAFarmerThatMoves() {
        ItemStack farmer = new ItemStack(CyreZoMod.COPPER_FARMER_ITEM.get());
        use(PLAYER, farmer, mob(EntityType.COW));
        farmer.enchant(enchantment(Enchantments.LOOTING), 2);
        BlockPos pos = freshPos();
        CyreZoMod.COPPER_FARMER_ITEM.get().place(LEVEL, pos, PLAYER, farmer);
        CreatureFarmerBlockEntity be = (CreatureFarmerBlockEntity) LEVEL.getBlockEntity(pos);
        assertEquals(PLAYER.getUUID(), be.getOwnerUUID());
        assertEquals(2, be.getLootingLevel());
        LEVEL.getBlockState(pos).useWithoutItem(LEVEL, PLAYER, pos);
        assertInstanceOf(CreatureFarmerMenu.class, PLAYER.containerMenu);

        be.setItem(0, new ItemStack(Items.BEEF, 3));
        PLAYER.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.IRON_PICKAXE));
        LEVEL.destroyBlock(pos, PLAYER);
        assertEquals(List.of("3 minecraft:beef", "1 easy_creatures:creature_farmer"), drops());
        ItemStack dropped = ((ItemEntity) LEVEL.entities.getLast()).getItem();
        assertEquals(data(farmer), data(dropped));
        CyreZoMod.COPPER_FARMER_ITEM.get().place(LEVEL, pos, PLAYER, dropped);
        CreatureFarmerBlockEntity moved = (CreatureFarmerBlockEntity) LEVEL.getBlockEntity(pos);
        assertEquals(2, moved.getLootingLevel());

        LEVEL.entities.clear();
        moved.setItem(0, new ItemStack(Items.BEEF));
        PLAYER.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
        LEVEL.destroyBlock(pos, PLAYER);
        assertEquals(List.of("1 minecraft:beef"), drops());
    }

    static List<String> drops() {
        return stacks(LEVEL.entities.stream().map(entity -> ((ItemEntity) entity).getItem()).toList());
    }
}
