/*
 * Runs the mod end to end in one go. It loads the server and gives the cow a loot table of leather
 * and beef. The first player, holding a copper farmer, captures a cow, and the program prints what
 * the item now stores. It then places that farmer, ticks the level through one full cooldown and
 * prints the non-empty output stacks.
 */
package example;

import com.cyrezo.*;
import com.cyrezo.block.entity.*;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.loot.*;
import net.neoforged.fml.*;

/** Boots the mod through the stand-in loader: a player captures a cow, places the farmer and waits one cycle. */
public class CaptureCowExample {
    public static void main(String[] args) throws Exception {
        var server = ModLoader.load();
        var level = server.overworld();
        // Takes the first online player, so the loaded server must already hold at least one.
        var player = server.getPlayerList().getPlayers().getFirst();
        // The game's own data: a cow drops leather and beef.
        server.lootTables.put(ResourceKey.create(Registries.LOOT_TABLE, Identifier.withDefaultNamespace("entities/cow")),
            new LootTable(List.of(new ItemStack(Items.LEATHER), new ItemStack(Items.BEEF)), Items.LEATHER));

        var farmer = new ItemStack(CyreZoMod.COPPER_FARMER_ITEM.get());
        player.setItemSlot(EquipmentSlot.MAINHAND, farmer);
        Mob cow = EntityType.COW.create(level, EntitySpawnReason.LOAD);
        level.addFreshEntity(cow);
        // Interacting with the farmer in hand captures the cow and writes its mob into the item's
        // block entity data, which is printed here.
        System.out.println("Capture: " + player.interactOn(cow, InteractionHand.MAIN_HAND) + ", the farmer holds "
            + farmer.get(DataComponents.BLOCK_ENTITY_DATA).getUnsafe());

        var pos = new BlockPos(2, 0, 0);
        // Placing loads the item's stored data into the new block entity, so the farmer starts out
        // holding the cow.
        CyreZoMod.COPPER_FARMER_ITEM.get().place(level, pos, player, farmer);
        var be = (CreatureFarmerBlockEntity) level.getBlockEntity(pos);
        System.out.println("Placed at " + pos + ": " + be.getMobId() + ", a cycle every " + be.getCooldown() + " ticks");
        // Ticks exactly one cooldown's worth, enough for a single cycle to finish and fill the
        // slots.
        for (int tick = 0; tick < be.getCooldown(); tick++) {
            level.tick();
        }
        System.out.println("After one cycle it holds " + be.getItems().stream().filter(stack -> !stack.isEmpty()).toList());
    }
}
