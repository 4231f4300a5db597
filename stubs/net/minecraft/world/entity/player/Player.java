// Host stand-in.
package net.minecraft.world.entity.player;

import net.minecraft.core.registries.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.fml.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.player.*;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    public AbstractContainerMenu containerMenu;
    public int totalExperience;
    public Player(Level level) { super(null, level); }
    public Inventory getInventory() { return inventory; }
    public void giveExperiencePoints(int amount) { totalExperience += amount; }

    public InteractionResult interactOn(Entity target, InteractionHand hand) {
        PlayerInteractEvent.EntityInteract event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(this, hand, target));
        // Only the posted event can act here; the real method also lets the target handle it.
        return event.isCanceled() ? event.getCancellationResult() : InteractionResult.PASS;
    }

    public boolean hasCorrectToolForDrops(BlockState state) {
        // Matches only *_pickaxe items against the pickaxe tag file, not the real tool rules.
        return !state.requiresCorrectToolForDrops() || !getMainHandItem().isEmpty()
            && BuiltInRegistries.ITEM.getKey(getMainHandItem().getItem()).getPath().endsWith("_pickaxe")
            && ModLoader.json("data/minecraft/tags/block/mineable/pickaxe.json").get("values").toString()
                .contains('"' + BuiltInRegistries.BLOCK.getKey(state.getBlock()).toString() + '"');
    }
}
