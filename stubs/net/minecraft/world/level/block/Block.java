// Host stand-in.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public class Block extends BlockBehaviour implements ItemLike {
    public static final int UPDATE_ALL = 3;
    private final BlockState defaultState = new BlockState(this);
    public Block(BlockBehaviour.Properties properties) { super(properties); }
    public BlockState defaultBlockState() { return defaultState; }
    public Item asItem() { return Item.BY_BLOCK.get(this); }
    public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) { return state; }

    /**
     * Adds to level.drops rather than spawning an item entity like the game.
     */
    public static void popResource(Level level, BlockPos pos, ItemStack stack) {
        if (!stack.isEmpty()) level.drops.add(stack);
    }
}
