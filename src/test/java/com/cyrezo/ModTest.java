/*
 * One server is loaded once, at class initialisation, and its overworld and first player are
 * shared by every test. Helpers place a farmer block at an unused spot, may capture a newly
 * spawned mob into it, and advance it whole cooldown cycles by calling its server tick. Others put
 * an item in a player's hand to use on a mob, look up enchantments, and turn item data and stack
 * lists into strings tests can compare.
 */
package com.cyrezo;

import com.cyrezo.block.entity.*;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.storage.loot.*;
import net.neoforged.fml.*;

import org.junit.jupiter.api.*;

abstract class ModTest {
    static final MinecraftServer SERVER = load();
    /**
     * Static fields initialise in order, so SERVER must stay above LEVEL and PLAYER, which read
     * it.
     */
    static final ServerLevel LEVEL = SERVER.overworld();
    static final ServerPlayer PLAYER = SERVER.getPlayerList().getPlayers().getFirst();
    private static int nextX;

    private static MinecraftServer load() {
        try {
            var server = ModLoader.load("apotheosis");
            // The game's cow table: leather and beef, and a leather more for each level of Looting.
            server.lootTables.put(ResourceKey.create(Registries.LOOT_TABLE, Identifier.withDefaultNamespace("entities/cow")),
                new LootTable(List.of(new ItemStack(Items.LEATHER), new ItemStack(Items.BEEF)), Items.LEATHER));
            return server;
        } catch (Exception e) {
            // Static initialisers cannot throw checked exceptions, so a failed load surfaces as
            // ExceptionInInitializerError for this class.
            throw new IllegalStateException(e);
        }
    }

    @AfterEach
    void resetConfig() {
        CyreZoConfig.SPEC.load();
    }

    /**
     * Each call moves 16 blocks further along x, giving (16,0,0) and then (32,0,0), so positions
     * do not repeat.
     */
    static BlockPos freshPos() { return new BlockPos(nextX += 16, 0, 0); }

    static Mob mob(EntityType<? extends Mob> type) {
        var mob = type.create(LEVEL, EntitySpawnReason.LOAD);
        LEVEL.addFreshEntity(mob);
        return mob;
    }

    static CreatureFarmerBlockEntity farmer(Supplier<? extends Block> tier, EntityType<? extends Mob> type) {
        var pos = freshPos();
        LEVEL.setBlock(pos, tier.get().defaultBlockState());
        var be = (CreatureFarmerBlockEntity) LEVEL.getBlockEntity(pos);
        // A null type leaves the farmer empty; a block without this block entity fails the cast
        // above.
        if (type != null) be.captureMob(mob(type));
        return be;
    }

    static void cycles(CreatureFarmerBlockEntity be, int count) {
        // A count of 2 with a cooldown of 20 runs 40 ticks; the bound is recomputed on every tick.
        for (int tick = 0; tick < count * be.getCooldown(); tick++) be.serverTick();
    }

    static InteractionResult use(Player player, ItemStack held, Mob target) {
        player.setItemSlot(EquipmentSlot.MAINHAND, held);
        return player.interactOn(target, InteractionHand.MAIN_HAND);
    }

    static String data(ItemStack farmer) {
        // An item without block entity data gives an empty string rather than null.
        return farmer.has(DataComponents.BLOCK_ENTITY_DATA) ? farmer.get(DataComponents.BLOCK_ENTITY_DATA).getUnsafe().toString() : "";
    }

    static Holder<Enchantment> enchantment(ResourceKey<Enchantment> key) {
        return LEVEL.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(key);
    }

    static List<String> stacks(List<ItemStack> stacks) {
        return stacks.stream().filter(stack -> !stack.isEmpty()).map(ItemStack::toString).toList();
    }
}
