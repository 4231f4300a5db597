// Host stand-in.
package net.minecraft.client.renderer.block;

import net.minecraft.client.renderer.block.model.BlockDisplayContext;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.fml.ModLoader;

public class BlockModelResolver {
    public void update(BlockModelRenderState renderState, BlockState state, BlockDisplayContext context) {
        Identifier id = BuiltInRegistries.BLOCK.getKey(state.getBlock());
        renderState.model = ModLoader.json("assets/" + id.getNamespace() + "/blockstates/" + id.getPath() + ".json")
            .getAsJsonObject("variants").getAsJsonObject("").get("model").getAsString();
    }
}
