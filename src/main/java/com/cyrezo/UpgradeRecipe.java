/*
 * Defines a shaped 3x3 crafting recipe: one input item in the center, surrounded by eight of a
 * material item, produces a result item that keeps the input's component changes. matches checks
 * that exact grid and assemble builds the output. placementInfo and display describe the same
 * layout for placement and the recipe book. Both codecs rebuild the recipe through the constructor
 * from the same three items, read from data or the network.
 */
package com.cyrezo;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.PlacementInfo;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.display.RecipeDisplay;
import net.minecraft.world.item.crafting.display.ShapedCraftingRecipeDisplay;
import net.minecraft.world.item.crafting.display.SlotDisplay;
import net.minecraft.world.level.Level;

public class UpgradeRecipe implements CraftingRecipe {
	public UpgradeRecipe(Item input, Item material, Item result) {
		this.input = input;
		this.material = material;
		this.result = result;
		// Book info is fixed to the MISC category with an empty group, consistent with what
		// category() and group() return.
		this.bookInfo = new CraftingRecipe.CraftingBookInfo(CraftingBookCategory.MISC, "");
	}

	private final Item input;
	private final Item material;
	private final Item result;
	private final CraftingRecipe.CraftingBookInfo bookInfo;
	/**
	 * Built lazily on the first placementInfo call and reused afterward.
	 */
	private PlacementInfo cachedPlacementInfo;

	@Override
	public boolean matches(CraftingInput inv, Level level) {
		// Check if the crafting table is 3x3
		if (inv.width() != 3 || inv.height() != 3) {
			return false;
		}

		// Check if the middle slot (index 4 in a 3x3 grid) is the input item
		ItemStack center = inv.getItem(4);
		// Slot 4 is the center of a row-major 3x3 grid (row 1 * 3 + column 1).
		if (!center.is(this.input)) {
			return false;
		}

		// Check if all surrounding slots are the material item
		for (int i = 0; i < 9; i++) {
			// Every slot except the center must hold the material, so an empty or different slot
			// fails the match. Only the item type is compared, not stack size or components.
			if (i != 4 && !inv.getItem(i).is(this.material)) {
				return false;
			}
		}

		return true;
	}

	@Override
	public ItemStack assemble(CraftingInput inv) {
		// Carry the input item's component changes over to the result
		ItemStack center = inv.getItem(4);
		ItemStack output = new ItemStack(this.result);
		// The output starts as one plain result item, then takes the input's component patch, so
		// changes such as enchantments or a custom name on the input carry over.
		output.applyComponents(center.getComponentsPatch());

		return output;
	}

	public RecipeSerializer<? extends CraftingRecipe> getSerializer() {
		return CyreZoMod.UPGRADE_RECIPE_SERIALIZER.get();
	}

	@Override
	public CraftingBookCategory category() {
		return CraftingBookCategory.MISC;
	}

	@Override
	public PlacementInfo placementInfo() {
		// The nine ingredients are in the same row-major order that matches checks, with the input
		// at index 4.
		if (this.cachedPlacementInfo == null) {
			// Define the crafting table pattern where the center is the input item,
			// and all other slots are the material item
			this.cachedPlacementInfo = PlacementInfo.create(
					List.of(
							Ingredient.of(this.material), Ingredient.of(this.material), Ingredient.of(this.material),
							Ingredient.of(this.material), Ingredient.of(this.input),    Ingredient.of(this.material),
							Ingredient.of(this.material), Ingredient.of(this.material), Ingredient.of(this.material)
					)
			);
		}

		return this.cachedPlacementInfo;
	}

	@Override
	public boolean showNotification() {
		return true;
	}

	@Override
	public String group() {
		return "";
	}

	public Item getInput() {
		return this.input;
	}

	public Item getMaterial() {
		return this.material;
	}

	public Item getResult() {
		return this.result;
	}
	
	@Override
	public List<RecipeDisplay> display() {
		SlotDisplay materialSlot = new SlotDisplay.ItemSlotDisplay(this.material.builtInRegistryHolder());
		SlotDisplay inputSlot = new SlotDisplay.ItemSlotDisplay(this.input.builtInRegistryHolder());
		SlotDisplay resultSlot = new SlotDisplay.ItemSlotDisplay(this.result.builtInRegistryHolder());
		
		// Mirrors the placement layout for display purposes, with no crafting station shown.
		return List.of(new ShapedCraftingRecipeDisplay(3, 3,
				List.of(materialSlot, materialSlot, materialSlot, materialSlot, inputSlot, materialSlot, materialSlot, materialSlot, materialSlot),
				resultSlot,
				SlotDisplay.Empty.INSTANCE
		));
	}
	
	/**
	 * Reads the three items by registry id from the fields "input", "material" and "result". The
	 * field order follows the constructor's parameter order.
	 */
	public static final MapCodec<UpgradeRecipe> CODEC = RecordCodecBuilder.mapCodec(inst -> inst.group(
					BuiltInRegistries.ITEM.byNameCodec().fieldOf("input").forGetter(UpgradeRecipe::getInput),
					BuiltInRegistries.ITEM.byNameCodec().fieldOf("material").forGetter(UpgradeRecipe::getMaterial),
					BuiltInRegistries.ITEM.byNameCodec().fieldOf("result").forGetter(UpgradeRecipe::getResult)
			)
			.apply(inst, UpgradeRecipe::new));

	/**
	 * Encodes the items as registry references in the order input, material, result, which is the
	 * order the constructor takes them.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, UpgradeRecipe> STREAM_CODEC = StreamCodec.composite(
			ByteBufCodecs.registry(BuiltInRegistries.ITEM.key()),
			UpgradeRecipe::getInput,
			ByteBufCodecs.registry(BuiltInRegistries.ITEM.key()),
			UpgradeRecipe::getMaterial,
			ByteBufCodecs.registry(BuiltInRegistries.ITEM.key()),
			UpgradeRecipe::getResult,
			UpgradeRecipe::new
	);
}
