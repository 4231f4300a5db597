package com.cyrezo;

import com.cyrezo.item.BlockOfXpItem;

import java.util.*;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.item.enchantment.Enchantments;

import org.junit.jupiter.api.Test;

import static com.cyrezo.CyreZoMod.*;
import static org.junit.jupiter.api.Assertions.*;

class ItemsTest extends ModTest {
    static Optional<CraftingRecipe> recipeFor(Item material, ItemStack centre, int emptySlot) {
        List<ItemStack> grid = new ArrayList<>(Collections.nCopies(9, new ItemStack(material)));
        grid.set(4, centre);
        grid.set(emptySlot, ItemStack.EMPTY);
        return SERVER.getRecipeManager().getRecipeFor(CraftingInput.of(3, 3, grid), LEVEL);
    }

    @Test
    void aLoadedRecipeUpgradesAFarmerKeepingItsData() {
        assertEquals(5, SERVER.getRecipeManager().recipes.size());
        ItemStack farmer = new ItemStack(IRON_FARMER_ITEM.get());
        use(PLAYER, farmer, mob(EntityType.COW));
        farmer.enchant(enchantment(Enchantments.LOOTING), 3);
        farmer.set(DataComponents.CUSTOM_NAME, Component.literal("Barn"));
        List<ItemStack> grid = new ArrayList<>(Collections.nCopies(9, new ItemStack(Items.GOLD_INGOT)));
        grid.set(4, farmer);
        CraftingInput input = CraftingInput.of(3, 3, grid);
        ItemStack result = SERVER.getRecipeManager().getRecipeFor(input, LEVEL).orElseThrow().assemble(input);
        assertTrue(result.is(GOLD_FARMER_ITEM.get()));
        assertEquals(farmer.getComponentsPatch(), result.getComponentsPatch());
    }

    @Test
    void wrongCentresMaterialsGapsAndSmallGridsDoNotMatch() {
        ItemStack copper = new ItemStack(COPPER_FARMER_ITEM.get());
        assertTrue(recipeFor(Items.IRON_INGOT, copper, 4).isEmpty());
        assertTrue(recipeFor(Items.IRON_INGOT, new ItemStack(Items.DIAMOND), 0).isEmpty());
        assertTrue(recipeFor(Items.GOLD_INGOT, copper, 0).isEmpty());
        assertTrue(recipeFor(Items.IRON_INGOT, copper, 0).isEmpty());
        assertTrue(SERVER.getRecipeManager().getRecipeFor(CraftingInput.of(2, 2, Collections.nCopies(4, copper)), LEVEL).isEmpty());
    }

    @Test
    void theRecipeCodecsReadTheirKeysAndRoundTrip() {
        CompoundTag json = new CompoundTag();
        json.putString("input", "easy_creatures:creature_farmer");
        json.putString("materials", "minecraft:iron_ingot");
        json.putString("result", "easy_creatures:iron_creature_farmer");
        assertTrue(UpgradeRecipe.CODEC.decode(json).result().isEmpty());

        UpgradeRecipe recipe = new UpgradeRecipe(COPPER_FARMER_ITEM.get(), Items.IRON_INGOT, IRON_FARMER_ITEM.get());
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        UpgradeRecipe.STREAM_CODEC.encode(buffer, recipe);
        UpgradeRecipe read = UpgradeRecipe.STREAM_CODEC.decode(buffer);
        assertEquals(List.of(recipe.getInput(), recipe.getMaterial(), recipe.getResult()), List.of(read.getInput(), read.getMaterial(), read.getResult()));
        assertEquals(read.display().toString(), recipe.display().toString());
    }

    static int useBlockOfXp(boolean mending, ItemStack helmet) {
        CyreZoConfig.XP_BLOCKS_MENDING.set(mending);
        ItemStack blocks = new ItemStack(BLOCK_OF_XP.get(), 3);
        PLAYER.setItemSlot(EquipmentSlot.MAINHAND, blocks);
        PLAYER.setItemSlot(EquipmentSlot.HEAD, helmet);
        int before = PLAYER.totalExperience;
        blocks.getItem().use(LEVEL, PLAYER, InteractionHand.MAIN_HAND);
        assertEquals(2, blocks.getCount());
        return PLAYER.totalExperience - before;
    }

    @Test
    void aBlockOfXpMendsGearFirstUnlessMendingIsOff() {
        ItemStack helmet = new ItemStack(Items.IRON_HELMET);
        helmet.setDamageValue(30);
        assertEquals(BlockOfXpItem.XP_PER_BLOCK, useBlockOfXp(true, helmet));
        helmet.enchant(enchantment(Enchantments.MENDING), 1);
        assertEquals(BlockOfXpItem.XP_PER_BLOCK, useBlockOfXp(false, helmet));
        assertEquals(30, helmet.getDamageValue());
        assertEquals(BlockOfXpItem.XP_PER_BLOCK - 15, useBlockOfXp(true, helmet));
        assertFalse(helmet.isDamaged());
    }
}
