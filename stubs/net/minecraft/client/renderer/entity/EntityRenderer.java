// Host stand-in.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.world.entity.*;

public class EntityRenderer<T extends Entity, S extends EntityRenderState> {
    @SuppressWarnings("unchecked")
    public S createRenderState() { return (S) new EntityRenderState(); }
    public void extractRenderState(T entity, S state, float partialTick) { state.entityType = entity.getType(); }

    public void submit(S state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera) {
        collector.submit("entity " + EntityType.getKey(state.entityType), poseStack, state.lightCoords);
    }
}
