// Host stand-in.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.*;

import net.minecraft.client.renderer.*;

public class BlockModelRenderState {
    String model;

    public void submit(PoseStack poseStack, SubmitNodeCollector collector, int lightCoords, int overlayCoords, int outlineColor) {
        collector.submit("block " + model, poseStack, lightCoords);
    }
}
