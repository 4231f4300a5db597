/*
 * Runs farming cycles on placed farmers. A copper cow farmer fills its slots on its 4800th tick
 * and resets the timer. Stored enchantments reach the loot through an attacking sword, with only
 * Looting kept from the set tried. The tests also cover fixed loot, the wither's star, optional
 * blocks of experience and unknown mobs yielding nothing. Output moves down one item every eight
 * ticks, through an item capability below if there is one, else into a container block entity, and
 * never into another farmer. Saving and loading round-trip, and the client packet carries only the
 * mob, the boss flag and the timer.
 */
package com.cyrezo;

import com.cyrezo.block.entity.*;

import it.unimi.dsi.fastutil.objects.*;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.parameters.*;
import net.neoforged.neoforge.capabilities.*;

import org.junit.jupiter.api.*;

import static com.cyrezo.CyreZoMod.*;
import static net.minecraft.world.entity.EntityType.*;
import static net.minecraft.world.item.Items.*;
import static net.minecraft.world.item.enchantment.Enchantments.*;
import static org.junit.jupiter.api.Assertions.*;

class FarmingCycleTest extends ModTest {
    /**
     * A five-slot container block entity that stands below a farmer as the target for output.
     */
    static class Chest extends BlockEntity implements Container {
        private final NonNullList<ItemStack> items = NonNullList.withSize(5, ItemStack.EMPTY);

        Chest(BlockPos pos) { super(null, pos, new BlockState(null)); }

        public NonNullList<ItemStack> getItems() { return items; }
    }

    /**
     * Builds enchantments with each given key at level 2.
     */
    @SafeVarargs
    static ItemEnchantments enchanted(ResourceKey<Enchantment>... keys) {
        var mutable = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
        for (ResourceKey<Enchantment> key : keys) mutable.set(enchantment(key), 2);
        return mutable.toImmutable();
    }

    @Test
    void theTickerRunsACycleIntoTheSlots() {
        var be = farmer(COPPER_FARMER, COW);
        // 4799 ticks leave the slots empty, and tick 4800 completes the copper cow's cycle.
        for (int tick = 1; tick < 4800; tick++) LEVEL.tick();
        assertTrue(be.isEmpty());
        LEVEL.tick();
        assertEquals(List.of("1 minecraft:leather", "1 minecraft:beef"), stacks(be.getItems()));
        // The timer resets to 0 after a cycle.
        assertEquals(0, be.getTimer());
    }

    @Test
    void storedEnchantmentsReachTheLootThroughASwordWithoutTheBannedOnes() {
        List<ItemStack> swords = new ArrayList<>();
        // Replaces the zombie's loot table with one that records the attacking entity's main-hand
        // item, so the test can see which enchantments reach the loot.
        SERVER.lootTables.put(ResourceKey.create(Registries.LOOT_TABLE, Identifier.withDefaultNamespace("entities/zombie")),
            new LootTable(List.of(), null) {
                @Override
                public ObjectArrayList<ItemStack> getRandomItems(LootParams params) {
                    swords.add(((LivingEntity) params.getOptionalParameter(LootContextParams.ATTACKING_ENTITY)).getMainHandItem());
                    return super.getRandomItems(params);
                }
            });
        var zombie = farmer(NETHERITE_FARMER, ZOMBIE);
        zombie.setStoredEnchantments(enchanted(LOOTING, UNBREAKING, MENDING, KNOCKBACK, SWEEPING_EDGE, VANISHING_CURSE, BINDING_CURSE));
        cycles(zombie, 1);
        // Of Looting, Unbreaking, Mending, Knockback, Sweeping Edge and both curses, only Looting
        // is left on the sword.
        assertEquals(enchanted(LOOTING), swords.getFirst().getEnchantments());

        var cow = farmer(NETHERITE_FARMER, COW);
        cow.setStoredEnchantments(enchanted(LOOTING, FIRE_ASPECT));
        cycles(cow, 1);
        // A netherite cow with Looting II and Fire Aspect yields three leather and cooked beef.
        assertEquals(List.of("3 minecraft:leather", "1 minecraft:cooked_beef"), stacks(cow.getItems()));
    }

    @Test
    void fixedLootTheWithersStarTheBlockOfXpAndUnknownMobs() {
        var bee = farmer(NETHERITE_FARMER, BEE);
        cycles(bee, 5);
        // Five bee cycles give five honeycomb, five honey bottles and one block of experience.
        assertEquals(List.of("5 minecraft:honeycomb", "5 minecraft:honey_bottle", "1 easy_creatures:block_of_xp"), stacks(bee.getItems()));

        var wither = farmer(NETHERITE_FARMER, WITHER);
        cycles(wither, 1);
        assertEquals(List.of("1 minecraft:nether_star"), stacks(wither.getItems()));

        // With blocks of experience disabled, the same five bee cycles give only the honey items.
        CyreZoConfig.XP_BLOCKS_ENABLED.set(false);
        var noXp = farmer(NETHERITE_FARMER, BEE);
        cycles(noXp, 5);
        assertEquals(List.of("5 minecraft:honeycomb", "5 minecraft:honey_bottle"), stacks(noXp.getItems()));

        var gone = new CompoundTag();
        gone.putString("MobId", "minecraft:gone");
        // Loads an id that names no mob. The next cycle yields nothing, and the timer stays at 0.
        noXp.loadWithComponents(new ValueInput(gone));
        cycles(noXp, 1);
        assertTrue(noXp.isEmpty());
        assertEquals(0, noXp.getTimer());
    }

    @Test
    void oneItemMovesDownEveryEighthTickThroughTheHandlerElseTheContainer() {
        var handlerBlock = new Block(BlockBehaviour.Properties.of());
        List<ItemStack> taken = new ArrayList<>();
        // Gives handlerBlock an item handler that accepts and records any amount offered, so the
        // output moved into it can be checked.
        Capabilities.Item.BLOCK.registerBlock((level, pos, state, side) -> (resource, amount, transaction) -> {
            taken.add(resource.toStack(amount));
            return amount;
        }, handlerBlock);
        var handled = farmer(COPPER_FARMER, COW);
        handled.setItem(0, new ItemStack(BEEF, 2));
        LEVEL.setBlock(handled.getBlockPos().below(), handlerBlock.defaultBlockState());

        var hopper = farmer(COPPER_FARMER, COW);
        hopper.setItem(1, new ItemStack(BEEF, 2));
        var container = new Chest(hopper.getBlockPos().below());
        LEVEL.setBlockEntity(container);
        // A farmer below takes nothing, so the one above keeps its stack.
        var abovePos = new BlockPos(hopper.getBlockPos().x(), 1, 0);
        LEVEL.setBlock(abovePos, COPPER_FARMER.get().defaultBlockState());
        var above = (CreatureFarmerBlockEntity) LEVEL.getBlockEntity(abovePos);
        above.captureMob(mob(COW));
        above.setItem(0, new ItemStack(LEATHER, 2));

        // Eight ticks move exactly one item from each farmer that has somewhere to send it.
        for (int tick = 0; tick < 8; tick++) {
            handled.serverTick();
            hopper.serverTick();
            above.serverTick();
        }
        // One beef went into the handler and one stays behind. One beef reached the chest's first
        // slot, and the top farmer still holds both leather.
        assertEquals(List.of("1 minecraft:beef"), stacks(taken));
        assertEquals(List.of("1 minecraft:beef"), stacks(handled.getItems()));
        assertEquals("1 minecraft:beef", container.getItem(0).toString());
        assertEquals(List.of("2 minecraft:leather"), stacks(above.getItems()));
    }

    @Test
    void savedStateLoadsBackAndTheClientGetsOnlyMobBossAndTimer() {
        var be = farmer(GOLD_FARMER, WITHER);
        be.setOwner(PLAYER.getUUID());
        be.setStoredEnchantments(enchanted(LOOTING, FIRE_ASPECT));
        cycles(be, 1);
        // Forty more ticks set the timer to 40 for the saved tag.
        for (int tick = 0; tick < 40; tick++) be.serverTick();
        var saved = be.saveWithoutMetadata(LEVEL.registryAccess());
        var loaded = new CreatureFarmerBlockEntity(be.getBlockPos(), be.getBlockState());
        loaded.loadWithComponents(new ValueInput(saved));
        // Saving what was loaded gives the same tag back.
        assertEquals(saved.toString(), loaded.saveWithoutMetadata(LEVEL.registryAccess()).toString());
        // A malformed owner UUID loads as no owner.
        saved.putString("OwnerUUID", "not a uuid");
        loaded.loadWithComponents(new ValueInput(saved));
        assertNull(loaded.getOwnerUUID());

        var update = ((ClientboundBlockEntityDataPacket) be.getUpdatePacket()).tag();
        // The client tag leaves out the owner and the enchantments.
        assertEquals("{MobId:\"minecraft:wither\",IsBoss:true,Timer:40L}", update.toString());
        // A tag carrying an integer LootingLevel loads as Looting II.
        update.putInt("LootingLevel", 2);
        var old = new CreatureFarmerBlockEntity(be.getBlockPos(), be.getBlockState());
        old.loadWithComponents(new ValueInput(update));
        assertEquals(enchanted(LOOTING), old.getStoredEnchantments());
    }

    @Test
    void apotheosisGearDropsFromGoldTiersWithTheOwnerOnline() {
        // A chance of 100 makes the extra gear drop on every cycle that qualifies.
        CyreZoConfig.APOTHEOSIS_CHANCE.set(100);
        var gold = farmer(GOLD_FARMER, ZOMBIE);
        var copper = farmer(COPPER_FARMER, ZOMBIE);
        for (var be : List.of(gold, copper)) {
            be.setOwner(PLAYER.getUUID());
            cycles(be, 1);
        }
        // The gold farmer with its owner online gets a named iron helmet in slot 1. The copper
        // farmer gets nothing.
        assertTrue(gold.getItem(1).is(IRON_HELMET));
        assertTrue(gold.getItem(1).has(DataComponents.CUSTOM_NAME));
        assertTrue(copper.isEmpty());
    }
}
