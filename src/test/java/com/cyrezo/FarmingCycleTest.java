package com.cyrezo;

import com.cyrezo.block.entity.CreatureFarmerBlockEntity;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.HopperBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.neoforged.neoforge.capabilities.Capabilities;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class FarmingCycleTest extends ModTest {
    static ItemEnchantments enchanted(ResourceKey<Enchantment>... keys) {
        ItemEnchantments.Mutable mutable = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
        for (ResourceKey<Enchantment> key : keys) mutable.set(enchantment(key), 2);
        return mutable.toImmutable();
    }

    @Test
    void theTickerRunsACycleIntoTheSlots() {
        CreatureFarmerBlockEntity be = farmer(CyreZoMod.COPPER_FARMER, EntityType.COW);
        for (int tick = 1; tick < 4800; tick++) LEVEL.tick();
        assertTrue(be.isEmpty());
        LEVEL.tick();
        assertEquals(List.of("1 minecraft:leather", "1 minecraft:beef"), stacks(be.getItems()));
        assertEquals(0, be.getTimer());
        cycles(be, 1);
        assertEquals(List.of("2 minecraft:leather", "2 minecraft:beef"), stacks(be.getItems()));
    }

    @Test
    void storedEnchantmentsReachTheLootThroughASwordWithoutTheBannedOnes() {
        List<ItemStack> swords = new ArrayList<>();
        SERVER.lootTables.put(ResourceKey.create(Registries.LOOT_TABLE, Identifier.withDefaultNamespace("entities/zombie")),
            new LootTable(List.of(), null) {
                @Override
                public ObjectArrayList<ItemStack> getRandomItems(LootParams params) {
                    swords.add(((LivingEntity) params.getOptionalParameter(LootContextParams.ATTACKING_ENTITY)).getMainHandItem());
                    return super.getRandomItems(params);
                }
            });
        CreatureFarmerBlockEntity zombie = farmer(CyreZoMod.NETHERITE_FARMER, EntityType.ZOMBIE);
        zombie.setStoredEnchantments(enchanted(Enchantments.LOOTING, Enchantments.SHARPNESS, Enchantments.UNBREAKING,
            Enchantments.MENDING, Enchantments.KNOCKBACK, Enchantments.SWEEPING_EDGE, Enchantments.VANISHING_CURSE, Enchantments.BINDING_CURSE));
        cycles(zombie, 1);
        assertEquals(enchanted(Enchantments.LOOTING, Enchantments.SHARPNESS), swords.getFirst().getEnchantments());

        CreatureFarmerBlockEntity cow = farmer(CyreZoMod.NETHERITE_FARMER, EntityType.COW);
        cow.setStoredEnchantments(enchanted(Enchantments.LOOTING, Enchantments.FIRE_ASPECT));
        cycles(cow, 1);
        assertEquals(List.of("3 minecraft:leather", "1 minecraft:cooked_beef"), stacks(cow.getItems()));
    }

    @Test
    void fixedLootTheWithersStarAndTheBlockOfXp() {
        CreatureFarmerBlockEntity bee = farmer(CyreZoMod.NETHERITE_FARMER, EntityType.BEE);
        cycles(bee, 5);
        assertEquals(List.of("5 minecraft:honeycomb", "5 minecraft:honey_bottle", "1 easy_creatures:block_of_xp"), stacks(bee.getItems()));

        CreatureFarmerBlockEntity wither = farmer(CyreZoMod.NETHERITE_FARMER, EntityType.WITHER);
        for (int tick = 1; tick < 3600; tick++) wither.serverTick();
        assertTrue(wither.isEmpty());
        wither.serverTick();
        assertEquals(List.of("1 minecraft:nether_star"), stacks(wither.getItems()));

        CyreZoConfig.XP_BLOCKS_ENABLED.set(false);
        CreatureFarmerBlockEntity noXp = farmer(CyreZoMod.NETHERITE_FARMER, EntityType.BEE);
        cycles(noXp, 5);
        assertEquals(List.of("5 minecraft:honeycomb", "5 minecraft:honey_bottle"), stacks(noXp.getItems()));

        CompoundTag gone = new CompoundTag();
        gone.putString("MobId", "minecraft:gone");
        noXp.loadWithComponents(new ValueInput(gone));
        cycles(noXp, 1);
        assertTrue(noXp.isEmpty());
        assertEquals(0, noXp.getTimer());
    }

    @Test
    void oneItemMovesDownEveryEighthTickThroughTheHandlerElseTheContainer() {
        Block handlerBlock = new Block(BlockBehaviour.Properties.of());
        List<ItemStack> taken = new ArrayList<>();
        Capabilities.Item.BLOCK.registerBlock((level, pos, state, side) -> (resource, amount, transaction) -> {
            transaction.onCommit(() -> taken.add(resource.toStack(amount)));
            return amount;
        }, handlerBlock);
        CreatureFarmerBlockEntity handled = farmer(CyreZoMod.COPPER_FARMER, EntityType.COW);
        handled.setItem(0, new ItemStack(Items.BEEF, 2));
        LEVEL.setBlock(handled.getBlockPos().below(), handlerBlock.defaultBlockState());

        CreatureFarmerBlockEntity hopper = farmer(CyreZoMod.COPPER_FARMER, EntityType.COW);
        hopper.setItem(1, new ItemStack(Items.BEEF, 2));
        LEVEL.setBlock(hopper.getBlockPos().below(), new Block(BlockBehaviour.Properties.of()).defaultBlockState());
        HopperBlockEntity container = new HopperBlockEntity(hopper.getBlockPos().below(), LEVEL.getBlockState(hopper.getBlockPos().below()));
        LEVEL.setBlockEntity(container);

        // A farmer below takes nothing, so the one above keeps its stack.
        BlockPos abovePos = new BlockPos(hopper.getBlockPos().x(), 1, 0);
        LEVEL.setBlock(abovePos, CyreZoMod.COPPER_FARMER.get().defaultBlockState());
        CreatureFarmerBlockEntity above = (CreatureFarmerBlockEntity) LEVEL.getBlockEntity(abovePos);
        above.captureMob(mob(EntityType.COW));
        above.setItem(0, new ItemStack(Items.LEATHER, 2));

        for (int tick = 0; tick < 8; tick++) {
            handled.serverTick();
            hopper.serverTick();
            above.serverTick();
        }
        assertEquals(List.of("1 minecraft:beef"), stacks(taken));
        assertEquals(List.of("1 minecraft:beef"), stacks(handled.getItems()));
        assertEquals("1 minecraft:beef", container.getItem(0).toString());
        assertEquals(List.of("2 minecraft:leather"), stacks(above.getItems()));
    }

    @Test
    void savedStateLoadsBackAndTheClientGetsOnlyMobBossAndTimer() {
        CreatureFarmerBlockEntity be = farmer(CyreZoMod.GOLD_FARMER, EntityType.WITHER);
        be.setOwner(PLAYER.getUUID());
        be.setStoredEnchantments(enchanted(Enchantments.LOOTING, Enchantments.FIRE_ASPECT));
        cycles(be, 1);
        for (int tick = 0; tick < 40; tick++) be.serverTick();
        CompoundTag saved = be.saveWithoutMetadata(LEVEL.registryAccess());

        CreatureFarmerBlockEntity loaded = new CreatureFarmerBlockEntity(be.getBlockPos(), be.getBlockState());
        loaded.loadWithComponents(new ValueInput(saved));
        assertEquals(saved.toString(), loaded.saveWithoutMetadata(LEVEL.registryAccess()).toString());

        saved.putString("OwnerUUID", "not a uuid");
        loaded.loadWithComponents(new ValueInput(saved));
        assertNull(loaded.getOwnerUUID());

        CompoundTag update = ((ClientboundBlockEntityDataPacket) be.getUpdatePacket()).tag();
        assertEquals("{MobId:\"minecraft:wither\",IsBoss:true,Timer:40L}", update.toString());
        CreatureFarmerBlockEntity client = new CreatureFarmerBlockEntity(be.getBlockPos(), be.getBlockState());
        client.loadWithComponents(new ValueInput(update));
        assertEquals("minecraft:wither", client.getMobId());
        assertEquals(40, client.getTimer());
    }

    @Test
    void apotheosisGearDropsFromGoldTiersWithTheOwnerOnline() {
        CyreZoConfig.APOTHEOSIS_CHANCE.set(100);
        CreatureFarmerBlockEntity gold = farmer(CyreZoMod.GOLD_FARMER, EntityType.ZOMBIE);
        CreatureFarmerBlockEntity copper = farmer(CyreZoMod.COPPER_FARMER, EntityType.ZOMBIE);
        CreatureFarmerBlockEntity offline = farmer(CyreZoMod.GOLD_FARMER, EntityType.ZOMBIE);
        gold.setOwner(PLAYER.getUUID());
        copper.setOwner(PLAYER.getUUID());
        offline.setOwner(UUID.randomUUID());
        cycles(gold, 1);
        cycles(copper, 1);
        cycles(offline, 1);
        assertTrue(gold.getItem(1).is(Items.IRON_HELMET));
        assertTrue(gold.getItem(1).has(DataComponents.CUSTOM_NAME));
        assertTrue(copper.isEmpty());
        assertTrue(offline.isEmpty());
    }
}
