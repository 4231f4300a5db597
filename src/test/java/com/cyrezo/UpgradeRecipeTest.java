package com.cyrezo;

import java.util.*;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.item.enchantment.Enchantments;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class UpgradeRecipeTest extends ModTest {
    static CraftingInput grid(Item material, ItemStack centre) {
        List<ItemStack> items = new ArrayList<>(Collections.nCopies(9, new ItemStack(material)));
        items.set(4, centre);
        return CraftingInput.of(3, 3, items);
    }

    @Test
    void aLoadedRecipeUpgradesAFarmerKeepingItsData() {
        RecipeManager recipes = SERVER.getRecipeManager();
        assertEquals(5, recipes.recipes.size());
        ItemStack farmer = new ItemStack(CyreZoMod.IRON_FARMER_ITEM.get());
        CaptureTest.use(PLAYER, farmer, mob(EntityType.COW));
        farmer.enchant(enchantment(Enchantments.LOOTING), 3);
        farmer.set(DataComponents.CUSTOM_NAME, Component.literal("Barn"));

        CraftingInput input = grid(Items.GOLD_INGOT, farmer);
        ItemStack result = recipes.getRecipeFor(input, LEVEL).orElseThrow().assemble(input);
        assertTrue(result.is(CyreZoMod.GOLD_FARMER_ITEM.get()));
        assertEquals(farmer.getComponentsPatch(), result.getComponentsPatch());
    }

    @Test
    void wrongCentresMaterialsAndSmallGridsDoNotMatch() {
        ItemStack copper = new ItemStack(CyreZoMod.COPPER_FARMER_ITEM.get());
        RecipeManager recipes = SERVER.getRecipeManager();
        assertTrue(recipes.getRecipeFor(grid(Items.IRON_INGOT, copper), LEVEL).isPresent());
        assertTrue(recipes.getRecipeFor(grid(Items.IRON_INGOT, new ItemStack(Items.DIAMOND)), LEVEL).isEmpty());
        assertTrue(recipes.getRecipeFor(grid(Items.GOLD_INGOT, copper), LEVEL).isEmpty());
        List<ItemStack> missing = new ArrayList<>(grid(Items.IRON_INGOT, copper).items());
        missing.set(0, ItemStack.EMPTY);
        assertTrue(recipes.getRecipeFor(CraftingInput.of(3, 3, missing), LEVEL).isEmpty());
        assertTrue(recipes.getRecipeFor(CraftingInput.of(2, 2, missing.subList(0, 4)), LEVEL).isEmpty());
    }

    @Test
    void theCodecsReadTheRecipeKeysAndTheStreamCodecRoundTrips() {
        CompoundTag json = new CompoundTag();
        json.putString("input", "easy_creatures:creature_farmer");
        json.putString("materials", "minecraft:iron_ingot");
        json.putString("result", "easy_creatures:iron_creature_farmer");
        assertTrue(UpgradeRecipe.CODEC.decode(json).result().isEmpty());

        UpgradeRecipe recipe = new UpgradeRecipe(CyreZoMod.COPPER_FARMER_ITEM.get(), Items.IRON_INGOT, CyreZoMod.IRON_FARMER_ITEM.get());
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        UpgradeRecipe.STREAM_CODEC.encode(buffer, recipe);
        UpgradeRecipe read = UpgradeRecipe.STREAM_CODEC.decode(buffer);
        assertEquals(List.of(recipe.getInput(), recipe.getMaterial(), recipe.getResult()), List.of(read.getInput(), read.getMaterial(), read.getResult()));
        assertEquals(recipe.placementInfo(), read.placementInfo());
    }
}
