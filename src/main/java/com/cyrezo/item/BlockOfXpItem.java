/*
 * Turns one block of experience into 50 points for the player. When XP_BLOCKS_MENDING is on, it
 * first spends those points repairing damaged gear enchanted with Mending, going slot by slot. The
 * client only reports success. On the server, one item is used up and whatever points are left go
 * to the player.
 */
package com.cyrezo.item;

import com.cyrezo.CyreZoConfig;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;

/**
 * Using one gives its experience to the player, repairing worn Mending gear first when
 * enable_xp_mending is on.
 */
public class BlockOfXpItem extends Item {
    public static final int XP_PER_BLOCK = 50;

    public BlockOfXpItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        if (level.isClientSide()) return InteractionResult.SUCCESS;

        // The budget that repairs draw from. Whatever remains is given to the player.
        int xp = XP_PER_BLOCK;
        if (CyreZoConfig.XP_BLOCKS_MENDING.get()) {
            Holder<Enchantment> mending =
                level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.MENDING);
            for (EquipmentSlot slot : EquipmentSlot.values()) {
                ItemStack gear = player.getItemBySlot(slot);
                // Stops once the budget is spent, so later gear is left as it is.
                if (xp <= 0) break;
                if (!gear.isDamaged() || gear.getEnchantments().getLevel(mending) <= 0) continue;
                // As the game's Mending: two points of durability for each point of experience.
                int repaired = Math.min(xp * 2, gear.getDamageValue());
                gear.setDamageValue(gear.getDamageValue() - repaired);
                // Rounds up, so an odd repair costs the extra point. The 30 repaired costs (30 +
                // 1) / 2 = 15, leaving 35 to give.
                xp -= (repaired + 1) / 2;
            }
        }
        player.giveExperiencePoints(xp);
        player.getItemInHand(hand).shrink(1);
        return InteractionResult.CONSUME;
    }
}
