package com.cyrezo.item;

import com.cyrezo.block.entity.CreatureFarmerBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * A farmer tier's item. The stored mob travels in the block entity data, which placing loads into
 * the new farmer; owner and enchantments are handed over here.
 */
public class CreatureFarmerItem extends BlockItem {

    public CreatureFarmerItem(Block block, Item.Properties properties) {
        super(block, properties);
    }

    @Override
    protected boolean updateCustomBlockEntityTag(BlockPos pos, Level level, @Nullable Player player, ItemStack stack, BlockState state) {
        boolean changed = super.updateCustomBlockEntityTag(pos, level, player, stack, state);
        if (level.getBlockEntity(pos) instanceof CreatureFarmerBlockEntity be) {
            if (player != null) be.setOwner(player.getUUID());
            be.setStoredEnchantments(stack.getEnchantments());
        }
        return changed;
    }
}
