// Host stand-in.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.*;

import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.state.*;
import net.minecraft.client.renderer.state.level.*;
import net.minecraft.world.entity.*;

public class EntityRenderer<T extends Entity, S extends EntityRenderState> {
    @SuppressWarnings("unchecked")
    public S createRenderState() { return (S) new EntityRenderState(); }
    /**
     * Sets only the type; Minecraft's version also extracts position and more.
     */
    public void extractRenderState(T entity, S state, float partialTick) { state.entityType = entity.getType(); }

    public void submit(S state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera) {
        collector.submit("entity " + EntityType.getKey(state.entityType), poseStack, state.lightCoords);
    }
}
