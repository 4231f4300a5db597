// Stand-in for the host's Player.
package net.minecraft.world.entity.player;

import com.google.gson.JsonElement;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    public AbstractContainerMenu containerMenu;
    public int totalExperience;
    public Player(Level level) { super((EntityType<?>) null, level); }
    public Inventory getInventory() { return inventory; }
    public void giveExperiencePoints(int amount) { totalExperience += amount; }

    /** Using the held item on an entity: the game bus hears of it first and may take it over. */
    public InteractionResult interactOn(Entity target, InteractionHand hand) {
        PlayerInteractEvent.EntityInteract event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(this, hand, target));
        return event.isCanceled() ? event.getCancellationResult() : InteractionResult.PASS;
    }

    /** A block that needs the right tool takes a pickaxe when the data's mineable/pickaxe tag lists it. */
    public boolean hasCorrectToolForDrops(BlockState state) {
        if (!state.requiresCorrectToolForDrops()) return true;
        Item tool = getMainHandItem().getItem();
        if (tool == null || !BuiltInRegistries.ITEM.getKey(tool).getPath().endsWith("_pickaxe")) return false;
        String block = BuiltInRegistries.BLOCK.getKey(state.getBlock()).toString();
        return ModLoader.readAll("data/minecraft/tags/block/mineable/pickaxe.json").stream()
            .flatMap(tag -> tag.getAsJsonArray("values").asList().stream()).map(JsonElement::getAsString).anyMatch(block::equals);
    }
}
