// Host stand-in.
package net.minecraft.world.level.block.state;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;

public abstract class BlockBehaviour {
    final boolean requiresCorrectToolForDrops;
    protected BlockBehaviour(Properties properties) { requiresCorrectToolForDrops = properties.requiresCorrectToolForDrops; }

    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player) {
        return InteractionResult.PASS;
    }

    public static class Properties {
        private boolean requiresCorrectToolForDrops;
        public static Properties of() { return new Properties(); }
        /**
         * Ignored here, like noOcclusion and setId; the game stores these settings.
         */
        public Properties strength(float strength) { return this; }
        public Properties noOcclusion() { return this; }
        public Properties requiresCorrectToolForDrops() {
            requiresCorrectToolForDrops = true;
            return this;
        }
        public Properties setId(ResourceKey<Block> id) { return this; }
    }
}
