// Host stand-in: a block's model is named after the block.
package net.minecraft.client.renderer.block;

import net.minecraft.client.renderer.block.model.BlockDisplayContext;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.state.BlockState;

public class BlockModelResolver {
    public void update(BlockModelRenderState renderState, BlockState state, BlockDisplayContext context) {
        Identifier id = BuiltInRegistries.BLOCK.getKey(state.getBlock());
        renderState.model = id.getNamespace() + ":block/" + id.getPath();
    }
}
