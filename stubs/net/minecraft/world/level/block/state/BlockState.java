// Host stand-in.
package net.minecraft.world.level.block.state;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;

/**
 * Holds only a block, no properties, unlike Minecraft's states.
 */
public class BlockState {
    private final Block block;
    public BlockState(Block block) { this.block = block; }
    public Block getBlock() { return block; }
    public boolean requiresCorrectToolForDrops() { return ((BlockBehaviour) block).requiresCorrectToolForDrops; }

    public InteractionResult useWithoutItem(Level level, Player player, BlockPos pos) {
        return block.useWithoutItem(this, level, pos, player);
    }
}
