/*
 * On the server, this handles a player right-clicking a mob while holding one of the six creature
 * farmer items. It writes the mob's type id into the item's block entity data, then removes the
 * mob. It runs at HIGHEST priority and cancels the interaction with SUCCESS, so the mob's own
 * right-click behaviour does not also run. A farmer that already holds a non-empty MobId consumes
 * the click without capturing anything. Blacklisted mobs fall through with the event left
 * uncancelled.
 */
package com.cyrezo;

import com.cyrezo.block.entity.CreatureFarmerBlockEntity;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.TypedEntityData;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public class CaptureHandler {

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        // Only the server changes the item and the world.
        if (event.getLevel().isClientSide()) return;

        if (!(event.getTarget() instanceof Mob mob)) return;

        ItemStack held = event.getEntity().getItemInHand(event.getHand());
        if (!isCreatureFarmerItem(held)) return;

        // Check if already has mob data
        if (held.has(DataComponents.BLOCK_ENTITY_DATA)) {
            CompoundTag tag = held.get(DataComponents.BLOCK_ENTITY_DATA).getUnsafe();
            if (tag.contains("MobId")) {
                // A missing string reads as "", which counts as an empty farmer.
                String existingMob = tag.getString("MobId").orElse("");
                if (!existingMob.isEmpty()) {
                    // The click is consumed so a filled farmer is never overwritten by a second
                    // capture.
                    event.setCanceled(true);
                    event.setCancellationResult(InteractionResult.SUCCESS);
                    return;
                }
            }
        }

        // Check blacklist
        String mobId = EntityType.getKey(mob.getType()).toString();
        if (CyreZoConfig.BLACKLISTED_MOBS.get().contains(mobId)) {
            // Returns without cancelling, so the normal interaction with the mob goes ahead.
            return;
        }

        boolean isBoss = CyreZoConfig.BOSS_MOBS.get().contains(mobId);

        // Capture the mob
        CompoundTag tag = new CompoundTag();
        tag.putString("MobId", mobId);
        tag.putBoolean("IsBoss", isBoss);
        // Timer starts at 0 on each new capture.
        tag.putLong("Timer", 0L);
        // This matches the id under which CyreZoMod registers CREATURE_FARMER_BE
        // ("creature_farmer" in the easy_creatures namespace).
        tag.putString("id", "easy_creatures:creature_farmer");

        // Replaces any earlier block entity data on the stack with this new tag.
        held.set(DataComponents.BLOCK_ENTITY_DATA,
            TypedEntityData.of(CyreZoMod.CREATURE_FARMER_BE.get(), tag));

        // discard removes the mob outright, so no death or loot happens.
        mob.discard();

        // With a null player, the sound reaches everyone nearby, the capturing player included.
        event.getLevel().playSound(null, mob.getX(), mob.getY(), mob.getZ(),
            SoundEvents.FOX_TELEPORT, SoundSource.BLOCKS, 0.5f, 0.6f);

        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.SUCCESS);
    }

    /**
     * True for any of the six tier items, copper through netherite.
     */
    private static boolean isCreatureFarmerItem(ItemStack stack) {
        return stack.is(CyreZoMod.COPPER_FARMER_ITEM.get())
            || stack.is(CyreZoMod.IRON_FARMER_ITEM.get())
            || stack.is(CyreZoMod.GOLD_FARMER_ITEM.get())
            || stack.is(CyreZoMod.DIAMOND_FARMER_ITEM.get())
            || stack.is(CyreZoMod.EMERALD_FARMER_ITEM.get())
            || stack.is(CyreZoMod.NETHERITE_FARMER_ITEM.get());
    }
}
