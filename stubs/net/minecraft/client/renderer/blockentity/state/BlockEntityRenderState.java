// Host stand-in.
package net.minecraft.client.renderer.blockentity.state;

import net.minecraft.client.renderer.feature.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;

public class BlockEntityRenderState {
    public static final int FULL_BRIGHT = 0xF000F0;
    public BlockPos blockPos;
    public int lightCoords;

    public static void extractBase(BlockEntity be, BlockEntityRenderState state, ModelFeatureRenderer.CrumblingOverlay crumbling) {
        state.blockPos = be.getBlockPos();
        state.lightCoords = FULL_BRIGHT;
    }
}
