// Host stand-in.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.TypedEntityData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    public InteractionResult place(Level level, BlockPos pos, Player player, ItemStack stack) {
        BlockState state = block.defaultBlockState();
        level.setBlock(pos, state);
        updateCustomBlockEntityTag(pos, level, player, stack, state);
        stack.shrink(1);
        return InteractionResult.SUCCESS;
    }

    protected boolean updateCustomBlockEntityTag(BlockPos pos, Level level, Player player, ItemStack stack, BlockState state) {
        TypedEntityData<BlockEntityType<?>> data = stack.get(DataComponents.BLOCK_ENTITY_DATA);
        BlockEntity be = level.getBlockEntity(pos);
        if (data == null || be == null || data.type() != be.getType()) return false;
        data.loadInto(be);
        return true;
    }
}
