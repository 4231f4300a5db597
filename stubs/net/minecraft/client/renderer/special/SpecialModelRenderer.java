// Host stand-in.
package net.minecraft.client.renderer.special;

import com.mojang.blaze3d.vertex.*;

import net.minecraft.client.renderer.*;
import net.minecraft.world.item.*;

public interface SpecialModelRenderer<T> {
    void submit(T argument, PoseStack poseStack, SubmitNodeCollector collector, int lightCoords, int overlayCoords, boolean hasFoil, int outlineColor);
    T extractArgument(ItemStack stack);

    interface Unbaked<T> {
        SpecialModelRenderer<T> bake(BakingContext context);
    }

    class BakingContext {
    }
}
