// Host stand-in: a block's model is named after the block.
package net.minecraft.client.renderer.block;

import net.minecraft.client.renderer.block.model.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.state.*;

public class BlockModelResolver {
    public void update(BlockModelRenderState renderState, BlockState state, BlockDisplayContext context) {
        Identifier id = BuiltInRegistries.BLOCK.getKey(state.getBlock());
        renderState.model = id.getNamespace() + ":block/" + id.getPath();
    }
}
