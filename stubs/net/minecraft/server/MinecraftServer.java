// Stand-in for the host's MinecraftServer.
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.item.crafting.RecipeManager;

public class MinecraftServer {
    private final ServerLevel overworld = new ServerLevel(this);
    private final PlayerList playerList = new PlayerList();
    private final ReloadableServerRegistries.Holder reloadableRegistries = new ReloadableServerRegistries.Holder();
    private final RecipeManager recipeManager = RecipeManager.load();
    public ServerLevel overworld() { return overworld; }
    public PlayerList getPlayerList() { return playerList; }
    public ReloadableServerRegistries.Holder reloadableRegistries() { return reloadableRegistries; }
    public RecipeManager getRecipeManager() { return recipeManager; }
}
