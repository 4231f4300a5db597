// Host stand-in.
package net.minecraft.client.renderer.blockentity.state;

import net.minecraft.client.renderer.feature.*;
import net.minecraft.world.level.block.entity.*;

public class BlockEntityRenderState {
    public int lightCoords;

    /** The stand-in has no light engine: block entities are lit fully. */
    public static void extractBase(BlockEntity be, BlockEntityRenderState state, ModelFeatureRenderer.CrumblingOverlay crumbling) {
        state.lightCoords = 0xF000F0;
    }
}
