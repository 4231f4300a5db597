// Host stand-in.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    /**
     * Places the default state with no placement checks and always uses up one item, even for
     * creative players.
     */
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
