// Host stand-in.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class BlockState {
    private final Block block;
    public BlockState(Block block) { this.block = block; }
    public Block getBlock() { return block; }
    public boolean requiresCorrectToolForDrops() { return ((BlockBehaviour) block).requiresCorrectToolForDrops; }

    public InteractionResult useWithoutItem(Level level, Player player, BlockPos pos) {
        return block.useWithoutItem(this, level, pos, player);
    }
}
