// Host stand-in: reads data/<mod>/recipe/*.json through the serializer that "type" names.
package net.minecraft.world.item.crafting;

import java.util.*;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;
import net.neoforged.fml.*;

public class RecipeManager {
    public final Map<Identifier, CraftingRecipe> recipes = new LinkedHashMap<>();

    public static RecipeManager load() {
        RecipeManager manager = new RecipeManager();
        ModLoader.readFolder("recipe").forEach((id, recipe) -> {
            RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.getValue(Identifier.parse(recipe.get("type")));
            manager.recipes.put(id, (CraftingRecipe) serializer.codec().decode(recipe).getOrThrow());
        });
        return manager;
    }

    public Optional<CraftingRecipe> getRecipeFor(CraftingInput input, Level level) {
        // Minecraft also filters by recipe type; here the first match among all loaded recipes
        // wins.
        return recipes.values().stream().filter(recipe -> recipe.matches(input, level)).findFirst();
    }
}
