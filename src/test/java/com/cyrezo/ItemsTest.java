/*
 * Checks upgrade recipes and the block of experience. A loaded recipe upgrades a farmer surrounded
 * by eight materials into the next tier, copying all of its components. Wrong centres, wrong
 * materials, gaps and grids smaller than 3x3 do not match. The recipe's codec rejects a map with
 * the wrong values, and its stream codec round-trips. A helper uses one of three blocks and
 * returns the experience gained, to show that Mending repairs come first only when the config
 * allows them.
 */
package com.cyrezo;

import com.cyrezo.item.*;

import java.util.*;

import net.minecraft.core.component.*;
import net.minecraft.network.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.item.enchantment.*;

import org.junit.jupiter.api.*;

import static com.cyrezo.CyreZoMod.*;
import static net.minecraft.world.item.Items.*;
import static org.junit.jupiter.api.Assertions.*;

class ItemsTest extends ModTest {
    /**
     * Fills a 3x3 grid with the material and puts the centre at index 4.
     */
    static CraftingInput grid(Item material, ItemStack centre) {
        List<ItemStack> items = new ArrayList<>(Collections.nCopies(9, new ItemStack(material)));
        items.set(4, centre);
        return CraftingInput.of(3, 3, items);
    }

    /**
     * Reports whether any loaded recipe matches the grid.
     */
    static boolean crafts(CraftingInput input) { return SERVER.getRecipeManager().getRecipeFor(input, LEVEL).isPresent(); }

    @Test
    void aLoadedRecipeUpgradesAFarmerKeepingItsData() {
        // Five recipes are loaded, one for each step from copper to netherite.
        assertEquals(5, SERVER.getRecipeManager().recipes.size());
        var farmer = new ItemStack(IRON_FARMER_ITEM.get());
        use(PLAYER, farmer, mob(EntityType.COW));
        farmer.enchant(enchantment(Enchantments.LOOTING), 3);
        farmer.set(DataComponents.CUSTOM_NAME, Component.literal("Barn"));
        var input = grid(GOLD_INGOT, farmer);
        var result = SERVER.getRecipeManager().getRecipeFor(input, LEVEL).orElseThrow().assemble(input);
        assertTrue(result.is(GOLD_FARMER_ITEM.get()));
        // The upgraded gold farmer keeps the stored cow, Looting III and the custom name
        // unchanged.
        assertEquals(farmer.getComponentsPatch(), result.getComponentsPatch());
    }

    @Test
    void wrongCentresMaterialsGapsAndSmallGridsDoNotMatch() {
        var copper = new ItemStack(COPPER_FARMER_ITEM.get());
        // Iron around copper crafts. A diamond centre, gold around copper, a missing corner or a
        // 2x2 grid do not.
        assertTrue(crafts(grid(IRON_INGOT, copper)));
        assertFalse(crafts(grid(IRON_INGOT, new ItemStack(DIAMOND))));
        assertFalse(crafts(grid(GOLD_INGOT, copper)));
        var gap = grid(IRON_INGOT, copper);
        gap.items().set(0, ItemStack.EMPTY);
        assertFalse(crafts(gap));
        assertFalse(crafts(CraftingInput.of(2, 2, gap.items().subList(1, 5))));
    }

    @Test
    void theRecipeCodecsReadTheirKeysAndRoundTrip() {
        // Decoding a map whose input, materials and result are all beef gives no recipe.
        assertTrue(UpgradeRecipe.CODEC.decode(Map.of("input", "minecraft:beef", "materials", "minecraft:beef", "result", "minecraft:beef")).result().isEmpty());

        var recipe = new UpgradeRecipe(COPPER_FARMER_ITEM.get(), IRON_INGOT, IRON_FARMER_ITEM.get());
        var buffer = new RegistryFriendlyByteBuf();
        UpgradeRecipe.STREAM_CODEC.encode(buffer, recipe);
        // Compares the displays, since a recipe encoded and decoded through the buffer must show
        // the same thing.
        assertEquals(recipe.display().toString(), UpgradeRecipe.STREAM_CODEC.decode(buffer).display().toString());
    }

    /**
     * Sets the mending option, uses one of three blocks with the helmet worn, checks that two
     * remain, and returns the experience gained.
     */
    static int useBlockOfXp(boolean mending, ItemStack helmet) {
        CyreZoConfig.XP_BLOCKS_MENDING.set(mending);
        var blocks = new ItemStack(BLOCK_OF_XP.get(), 3);
        PLAYER.setItemSlot(EquipmentSlot.MAINHAND, blocks);
        PLAYER.setItemSlot(EquipmentSlot.HEAD, helmet);
        int before = PLAYER.totalExperience;
        blocks.getItem().use(LEVEL, PLAYER, InteractionHand.MAIN_HAND);
        assertEquals(2, blocks.getCount());
        return PLAYER.totalExperience - before;
    }

    @Test
    void aBlockOfXpMendsGearFirstUnlessMendingIsOff() {
        var helmet = new ItemStack(IRON_HELMET);
        helmet.setDamageValue(30);
        // Without Mending on the helmet, the full 50 points go to the player.
        assertEquals(BlockOfXpItem.XP_PER_BLOCK, useBlockOfXp(true, helmet));
        helmet.enchant(enchantment(Enchantments.MENDING), 1);
        // With the option off, Mending is ignored, and all 50 points are given.
        assertEquals(BlockOfXpItem.XP_PER_BLOCK, useBlockOfXp(false, helmet));
        // Repairing 30 damage costs 15 points, so 35 reach the player and the helmet is left
        // undamaged.
        assertEquals(BlockOfXpItem.XP_PER_BLOCK - 15, useBlockOfXp(true, helmet));
        assertFalse(helmet.isDamaged());
    }
}
