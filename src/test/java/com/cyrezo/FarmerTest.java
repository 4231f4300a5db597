/*
 * Covers the farmer's life from registration to moving it. Loading registers each entry, fills the
 * tab in tier order with the block of experience last, and attaches the common config. Capturing
 * on the server stores the mob in the item, removes it from the world and plays a sound.
 * Blacklisted mobs, farmers that already hold a mob and client players store nothing. Tier
 * cooldowns follow the config. Breaking a farmer always spills its slots, and with the right tool
 * it also drops a farmer that keeps its mob and enchantments.
 */
package com.cyrezo;

import com.cyrezo.block.entity.*;

import java.util.*;

import net.minecraft.client.*;
import net.minecraft.core.registries.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.neoforged.fml.*;
import net.neoforged.fml.config.*;

import org.junit.jupiter.api.*;

import static com.cyrezo.CyreZoMod.*;
import static net.minecraft.world.InteractionResult.*;
import static net.minecraft.world.item.Items.*;
import static org.junit.jupiter.api.Assertions.*;

class FarmerTest extends ModTest {
    @Test
    void loadingRegistersEveryEntryTheTabAndTheConfig() {
        assertNotNull(BuiltInRegistries.BLOCK.getValue(id("gold_creature_farmer")));
        assertNotNull(BuiltInRegistries.BLOCK_ENTITY_TYPE.getValue(id("creature_farmer")));
        assertNotNull(BuiltInRegistries.MENU.getValue(id("creature_farmer")));
        assertNotNull(BuiltInRegistries.RECIPE_SERIALIZER.getValue(id("upgrade")));
        assertNotNull(BuiltInRegistries.SOUND_EVENT.getValue(id("creature_capture")));
        // The tab lists the six tiers from copper to netherite, then the block of experience.
        assertEquals(List.of(COPPER_FARMER_ITEM.get(), IRON_FARMER_ITEM.get(), GOLD_FARMER_ITEM.get(), DIAMOND_FARMER_ITEM.get(),
                EMERALD_FARMER_ITEM.get(), NETHERITE_FARMER_ITEM.get(), BLOCK_OF_XP.get()),
            BuiltInRegistries.CREATIVE_MODE_TAB.getValue(id("tab")).getDisplayItems().stream().map(ItemStack::getItem).toList());
        assertSame(CyreZoConfig.SPEC, ModList.get().getModContainerById(MOD_ID).orElseThrow().getConfigs().get(ModConfig.Type.COMMON));
    }

    @Test
    void capturingStoresTheMobInTheItem() {
        var farmer = new ItemStack(COPPER_FARMER_ITEM.get());
        var cow = mob(EntityType.COW);
        assertEquals(SUCCESS, use(PLAYER, farmer, cow));
        // The item data holds the mob id, the boss flag, a zero timer and the farmer block entity
        // id.
        assertEquals("{MobId:\"minecraft:cow\",IsBoss:false,Timer:0L,id:\"easy_creatures:creature_farmer\"}", data(farmer));
        assertFalse(LEVEL.entities.contains(cow));
        // Capturing removes the cow from the level and plays the fox teleport sound.
        assertEquals(SoundEvents.FOX_TELEPORT, LEVEL.sounds.getLast());

        var bossFarmer = new ItemStack(GOLD_FARMER_ITEM.get());
        use(PLAYER, bossFarmer, mob(EntityType.WITHER));
        // A wither is stored with its boss flag set.
        assertTrue(data(bossFarmer).contains("IsBoss:true"));
    }

    @Test
    void blacklistedMobsFullFarmersAndTheClientCaptureNothing() {
        var farmer = new ItemStack(IRON_FARMER_ITEM.get());
        var dragon = mob(EntityType.ENDER_DRAGON);
        // The ender dragon is refused with PASS, and the item stays without data.
        assertEquals(PASS, use(PLAYER, farmer, dragon));
        assertEquals("", data(farmer));
        use(PLAYER, farmer, mob(EntityType.COW));
        var zombie = mob(EntityType.ZOMBIE);
        // A farmer that already holds a cow still answers SUCCESS for the zombie, but keeps the
        // cow.
        assertEquals(SUCCESS, use(PLAYER, farmer, zombie));
        assertTrue(data(farmer).contains("cow"));
        var clientFarmer = new ItemStack(IRON_FARMER_ITEM.get());
        // A client-side player captures nothing and gets PASS.
        assertEquals(PASS, use(new Player(Minecraft.getInstance().level), clientFarmer, zombie));
        assertEquals("", data(clientFarmer));

        var be = farmer(COPPER_FARMER, EntityType.COW);
        // The placed block entity refuses both the blacklisted dragon and a second mob, and
        // neither leaves the level.
        assertFalse(be.captureMob(dragon));
        assertFalse(be.captureMob(zombie));
        assertTrue(LEVEL.entities.containsAll(List.of(dragon, zombie)));
    }

    @Test
    void tierCooldownsFollowTheConfig() {
        var wither = farmer(NETHERITE_FARMER, EntityType.WITHER);
        // The netherite wither farmer starts at 3600 ticks.
        assertEquals(3600, wither.getCooldown());
        CyreZoConfig.NETHERITE_COOLDOWN.set(100);
        CyreZoConfig.BOSS_MULTIPLIER.set(3.0);
        // With the tier set to 100 and the boss multiplier to 3.0, the boss cooldown becomes (int)
        // (100 * 3.0) = 300.
        assertEquals(300, wither.getCooldown());
    }

    @Test
    void aPlacedFarmerBreaksIntoAFarmerThatMoves() {
        var farmer = new ItemStack(COPPER_FARMER_ITEM.get());
        use(PLAYER, farmer, mob(EntityType.COW));
        // Enchants after capturing, so placing must carry over both the mob data and the
        // enchantments.
        farmer.enchant(enchantment(Enchantments.LOOTING), 2);
        var pos = freshPos();
        COPPER_FARMER_ITEM.get().place(LEVEL, pos, PLAYER, farmer);
        var be = (CreatureFarmerBlockEntity) LEVEL.getBlockEntity(pos);
        assertEquals(PLAYER.getUUID(), be.getOwnerUUID());
        // Placing records the placer as owner and turns Looting II into looting level 2.
        assertEquals(2, be.getLootingLevel());

        be.setItem(0, new ItemStack(BEEF, 3));
        PLAYER.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(IRON_PICKAXE));
        LEVEL.destroyBlock(pos, PLAYER);
        // With an iron pickaxe, the slot contents drop first and the farmer item last.
        assertEquals(List.of("3 minecraft:beef", "1 easy_creatures:creature_farmer"), stacks(LEVEL.drops));
        var dropped = LEVEL.drops.getLast();
        // The dropped farmer carries the same data the captured item had, so placing it again
        // restores the mob.
        assertEquals(data(farmer), data(dropped));
        COPPER_FARMER_ITEM.get().place(LEVEL, pos, PLAYER, dropped);
        var moved = (CreatureFarmerBlockEntity) LEVEL.getBlockEntity(pos);
        assertEquals(2, moved.getLootingLevel());

        LEVEL.drops.clear();
        moved.setItem(0, new ItemStack(BEEF));
        PLAYER.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
        LEVEL.destroyBlock(pos, PLAYER);
        // With an empty hand only the slot contents drop, and the farmer itself is lost.
        assertEquals(List.of("1 minecraft:beef"), stacks(LEVEL.drops));
    }
}
