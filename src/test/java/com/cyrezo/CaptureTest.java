package com.cyrezo;

import com.cyrezo.block.entity.CreatureFarmerBlockEntity;
import com.cyrezo.gui.CreatureFarmerMenu;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.Enchantments;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class CaptureTest extends ModTest {
    static InteractionResult use(Player player, ItemStack held, Mob target) {
        player.setItemSlot(EquipmentSlot.MAINHAND, held);
        return player.interactOn(target, InteractionHand.MAIN_HAND);
    }

    static String data(ItemStack farmer) {
        return farmer.has(DataComponents.BLOCK_ENTITY_DATA) ? farmer.get(DataComponents.BLOCK_ENTITY_DATA).getUnsafe().toString() : "";
    }

    @Test
    void capturingStoresTheMobInTheItemAndRemovesIt() {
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
    void blacklistedMobsFullFarmersAndTheClientSideCaptureNothing() {
        ItemStack farmer = new ItemStack(CyreZoMod.IRON_FARMER_ITEM.get());
        Mob dragon = mob(EntityType.ENDER_DRAGON);
        assertEquals(InteractionResult.PASS, use(PLAYER, farmer, dragon));
        assertTrue(LEVEL.entities.contains(dragon));
        assertEquals("", data(farmer));

        use(PLAYER, farmer, mob(EntityType.COW));
        Mob zombie = mob(EntityType.ZOMBIE);
        assertEquals(InteractionResult.SUCCESS, use(PLAYER, farmer, zombie));
        assertTrue(LEVEL.entities.contains(zombie));
        assertTrue(data(farmer).contains("minecraft:cow"));

        ItemStack clientFarmer = new ItemStack(CyreZoMod.IRON_FARMER_ITEM.get());
        assertEquals(InteractionResult.PASS, use(new Player(Minecraft.getInstance().level), clientFarmer, zombie));
        assertEquals("", data(clientFarmer));
    }

    @Test
    void tierCooldownsFollowTheConfig() {
        int[][] defaults = {{4800, 9600}, {4200, 8400}, {3600, 7200}, {3000, 6000}, {2400, 4800}, {1800, 3600}};
        List<CreatureFarmerBlockEntity> tiers = List.of(farmer(CyreZoMod.COPPER_FARMER, null), farmer(CyreZoMod.IRON_FARMER, null),
            farmer(CyreZoMod.GOLD_FARMER, null), farmer(CyreZoMod.DIAMOND_FARMER, null), farmer(CyreZoMod.EMERALD_FARMER, null),
            farmer(CyreZoMod.NETHERITE_FARMER, null));
        for (int i = 0; i < 6; i++) {
            assertEquals(defaults[i][0], tiers.get(i).getCooldown());
        }
        CreatureFarmerBlockEntity wither = farmer(CyreZoMod.DIAMOND_FARMER, EntityType.WITHER);
        assertEquals(6000, wither.getCooldown());
        CyreZoConfig.DIAMOND_COOLDOWN.set(100);
        CyreZoConfig.BOSS_MULTIPLIER.set(3.0);
        assertEquals(100, tiers.get(3).getCooldown());
        assertEquals(300, wither.getCooldown());
    }

    @Test
    void aPlacedFarmerOpensAndBreaksIntoAMovableFarmer() {
        ItemStack farmer = new ItemStack(CyreZoMod.COPPER_FARMER_ITEM.get());
        use(PLAYER, farmer, mob(EntityType.COW));
        farmer.enchant(enchantment(Enchantments.LOOTING), 2);
        BlockPos pos = freshPos();
        CyreZoMod.COPPER_FARMER_ITEM.get().place(LEVEL, pos, PLAYER, farmer);
        CreatureFarmerBlockEntity be = (CreatureFarmerBlockEntity) LEVEL.getBlockEntity(pos);
        assertEquals("minecraft:cow", be.getMobId());
        assertEquals(PLAYER.getUUID(), be.getOwnerUUID());
        assertEquals(2, be.getLootingLevel());

        assertEquals(InteractionResult.SUCCESS, LEVEL.getBlockState(pos).useWithoutItem(LEVEL, PLAYER, pos));
        assertInstanceOf(CreatureFarmerMenu.class, PLAYER.containerMenu);

        be.setItem(0, new ItemStack(Items.BEEF, 3));
        PLAYER.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.IRON_PICKAXE));
        LEVEL.destroyBlock(pos, PLAYER);
        List<ItemStack> drops = LEVEL.entities.stream().map(entity -> ((ItemEntity) entity).getItem()).toList();
        assertEquals(List.of("3 minecraft:beef", "1 easy_creatures:creature_farmer"), stacks(drops));
        assertEquals(data(farmer), data(drops.get(1)));

        BlockPos moved = freshPos();
        CyreZoMod.COPPER_FARMER_ITEM.get().place(LEVEL, moved, PLAYER, drops.get(1));
        assertEquals(2, ((CreatureFarmerBlockEntity) LEVEL.getBlockEntity(moved)).getLootingLevel());

        LEVEL.entities.clear();
        PLAYER.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
        ((CreatureFarmerBlockEntity) LEVEL.getBlockEntity(moved)).setItem(0, new ItemStack(Items.BEEF));
        LEVEL.destroyBlock(moved, PLAYER);
        assertEquals(List.of("1 minecraft:beef"), stacks(LEVEL.entities.stream().map(entity -> ((ItemEntity) entity).getItem()).toList()));
    }

    @Test
    void captureMobRefusesBlacklistedMobsAndFullFarmers() {
        CreatureFarmerBlockEntity be = farmer(CyreZoMod.COPPER_FARMER, null);
        Mob dragon = mob(EntityType.ENDER_DRAGON);
        assertFalse(be.captureMob(dragon));
        assertTrue(be.captureMob(mob(EntityType.COW)));
        Mob zombie = mob(EntityType.ZOMBIE);
        assertFalse(be.captureMob(zombie));
        assertTrue(LEVEL.entities.containsAll(List.of(dragon, zombie)));
        assertEquals("minecraft:cow", be.getMobId());
    }
}
