// Host stand-in.
package net.minecraft.server;

import java.util.*;

import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.server.players.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.storage.loot.*;

public class MinecraftServer {
    private final ServerLevel overworld = new ServerLevel(this);
    private final PlayerList playerList = new PlayerList();
    private final RecipeManager recipeManager = RecipeManager.load();
    public final Map<ResourceKey<LootTable>, LootTable> lootTables = new HashMap<>();
    public ServerLevel overworld() { return overworld; }
    public PlayerList getPlayerList() { return playerList; }
    public RecipeManager getRecipeManager() { return recipeManager; }
    /**
     * Returns the server itself; the real method returns a separate registries holder.
     */
    public MinecraftServer reloadableRegistries() { return this; }
    public LootTable getLootTable(ResourceKey<LootTable> key) { return lootTables.getOrDefault(key, LootTable.EMPTY); }
}
