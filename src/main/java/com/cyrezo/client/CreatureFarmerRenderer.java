/*
 * Draws a small spinning model of the mob stored in a creature farmer block on top of that block
 * in the world. Each frame, extractRenderState copies the block entity's mob id, timer, cooldown
 * and light into a RenderState. submit then uses only the mob id and light: it gets a client-side
 * entity for the id, scales it to fit, turns it by wall-clock time and hands it to the game's own
 * renderer for that entity type. One entity is cached per renderer and rebuilt when the id changes
 * or the instance has been collected.
 */
package com.cyrezo.client;

import com.cyrezo.block.entity.CreatureFarmerBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.lang.ref.WeakReference;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.Vec3;

public class CreatureFarmerRenderer implements BlockEntityRenderer<CreatureFarmerBlockEntity, CreatureFarmerRenderer.RenderState> {

    /**
     * Held weakly so the display entity can be garbage-collected; getOrCreateEntity rebuilds it
     * when get() returns null. Together with cachedMobId it caches only one mob at a time.
     */
    private WeakReference<Entity> cachedEntity = new WeakReference<>(null);
    private String cachedMobId = "";

    public CreatureFarmerRenderer(BlockEntityRendererProvider.Context context) {
    }

    public static class RenderState extends BlockEntityRenderState {
        public String mobId = "";
        public long timer = 0L;
        /**
         * Default of 4800, used until extractRenderState copies the block entity's real value.
         */
        public int cooldown = 4800;
    }

    @Override
    public RenderState createRenderState() {
        return new RenderState();
    }

    @Override
    public void extractRenderState(CreatureFarmerBlockEntity be, RenderState state, float partialTick, Vec3 cameraPos, ModelFeatureRenderer.CrumblingOverlay crumbling) {
        // Fills the shared base fields, including lightCoords, which submit later copies onto the
        // entity's render state.
        BlockEntityRenderState.extractBase(be, state, crumbling);
        state.mobId = be.getMobId();
        state.timer = be.getTimer();
        state.cooldown = be.getCooldown();
    }

    @Override
    public void submit(RenderState state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera) {
        if (state.mobId.isEmpty()) return;

        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null) return;

        Entity entity = getOrCreateEntity(state.mobId);
        if (entity == null) return;

        EntityRenderer<Entity, EntityRenderState> renderer = (EntityRenderer<Entity, EntityRenderState>)
                mc.getEntityRenderDispatcher().getRenderer(entity);
        if (renderer == null) return;

        float entityWidth = entity.getType().getWidth();
        float entityHeight = entity.getType().getHeight();
        float maxDim = Math.max(entityHeight, entityWidth);
        // The largest dimension is fitted into half a block, capped at 0.35: a 0.6 by 1.8 mob gets
        // 0.5 / 1.8 ≈ 0.28, while a 0.5-high mob would get 1.0 and is capped to 0.35. A type with
        // zero size falls back to 0.3.
        float scale = maxDim > 0 ? Math.min(0.5f / maxDim, 0.35f) : 0.3f;
        // Guardians are shrunk further to 40% of the fitted scale.
        if (entity.getType() == EntityType.ELDER_GUARDIAN || entity.getType() == EntityType.GUARDIAN) {
            scale *= 0.4f;
        }

        poseStack.pushPose();
        // Centers the model horizontally in the block and lifts it 1/16 of a block.
        poseStack.translate(0.5, 0.5 / 8.0, 0.5);
        // One degree every 50 ms, so a full turn takes 18 seconds; it is based on the system clock
        // and does not pause with the game.
        float rotation = (System.currentTimeMillis() / 50L) % 360L;
        poseStack.mulPose(Axis.YP.rotationDegrees(rotation));
        poseStack.scale(scale, scale, scale);

        EntityRenderState renderState = renderer.createRenderState();
        // The display entity is not ticked by this code, so a partial tick of 0 is passed and
        // there is no motion to interpolate.
        renderer.extractRenderState(entity, renderState, 0.0f);
        // Lights the mob with the block's light instead of whatever the detached entity would
        // report.
        renderState.lightCoords = state.lightCoords;

        renderer.submit(renderState, poseStack, collector, camera);
        poseStack.popPose();
    }

    private Entity getOrCreateEntity(String mobId) {
        // A matching id is not enough on its own: if the weak reference was cleared, a fresh
        // entity is built below.
        if (mobId.equals(cachedMobId)) {
            Entity cached = cachedEntity.get();
            if (cached != null) return cached;
        }

        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null) return null;

        // An unknown id, or a type whose create returns null, gives null and leaves the cache
        // unchanged, so the lookup is tried again on the next frame.
        Entity entity = EntityType.byString(mobId)
                .map(type -> type.create(mc.level, EntitySpawnReason.LOAD))
                .orElse(null);
        if (entity != null) {
            cachedEntity = new WeakReference<>(entity);
            cachedMobId = mobId;
        }
        return entity;
    }
}
