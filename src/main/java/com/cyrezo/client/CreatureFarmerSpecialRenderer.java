/*
 * Renders a creature farmer as an item: the farmer block's model is always drawn, and, when the
 * stack's block entity data names a mob, a small spinning model of that mob is drawn over it.
 * extractArgument reads the mob id from the stack, and submit receives that id together with the
 * light and overlay values for the item. The entity placement, scaling and rotation match the
 * block entity renderer, and each renderer instance keeps one weakly held display entity. The
 * nested Unbaked classes build the same renderer and differ only in which farmer block's default
 * state supplies the model.
 */
package com.cyrezo.client;

import com.cyrezo.CyreZoMod;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.mojang.serialization.MapCodec;

import java.lang.ref.WeakReference;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.block.BlockModelRenderState;
import net.minecraft.client.renderer.block.BlockModelResolver;
import net.minecraft.client.renderer.block.model.BlockDisplayContext;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.special.SpecialModelRenderer;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.TypedEntityData;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import org.joml.Vector3fc;
import org.jspecify.annotations.Nullable;

@OnlyIn(Dist.CLIENT)
public class CreatureFarmerSpecialRenderer implements SpecialModelRenderer<String> {
    /**
     * One shared display context, passed to every model update of this renderer.
     */
    private static final BlockDisplayContext BLOCK_DISPLAY_CONTEXT = BlockDisplayContext.create();
    private final BlockModelResolver blockModelResolver;
    /**
     * Called on every submit instead of once at construction, so the block state is looked up each
     * time the item is drawn.
     */
    private final Supplier<BlockState> blockStateSupplier;
    /**
     * Reused across calls; submit refills it from the resolver before each use.
     */
    private final BlockModelRenderState blockModelRenderState = new BlockModelRenderState();
    /**
     * The entity renderer's submit takes a camera state, but this submit receives none, so one
     * default state is made here, marked initialized, and reused for every call.
     */
    private final CameraRenderState cameraRenderState;
    private WeakReference<Entity> cachedEntity = new WeakReference<>(null);
    private String cachedMobId = "";

    public CreatureFarmerSpecialRenderer(BlockModelResolver blockModelResolver, Supplier<BlockState> blockStateSupplier) {
        this.blockModelResolver = blockModelResolver;
        this.blockStateSupplier = blockStateSupplier;
        this.cameraRenderState = new CameraRenderState();
        // Sets the flag so the state is treated as ready; its other fields keep their defaults.
        this.cameraRenderState.initialized = true;
    }

    @Override
    public void submit(@Nullable String mobId, PoseStack poseStack, SubmitNodeCollector collector, int lightCoords, int overlayCoords, boolean hasFoil, int outlineColor) {
        // The block model is drawn before any mob checks, so an empty or unknown id still shows
        // the bare farmer.
        this.blockModelResolver.update(this.blockModelRenderState, this.blockStateSupplier.get(), BLOCK_DISPLAY_CONTEXT);
        this.blockModelRenderState.submit(poseStack, collector, lightCoords, overlayCoords, 0);

        // extractArgument returns "" when there is no data, which ends here after only the block
        // has been drawn.
        if (mobId == null || mobId.isEmpty()) return;

        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null) return;

        Entity entity = getOrCreateEntity(mobId);
        if (entity == null) return;

        EntityRenderer<Entity, EntityRenderState> renderer = (EntityRenderer<Entity, EntityRenderState>)
                mc.getEntityRenderDispatcher().getRenderer(entity);
        if (renderer == null) return;

        float entityWidth = entity.getType().getWidth();
        float entityHeight = entity.getType().getHeight();
        float maxDim = Math.max(entityHeight, entityWidth);
        // Same fitting as the block renderer: for example, a 1.4 by 0.9 mob gets 0.5 / 1.4 ≈ 0.36,
        // which is capped to 0.35. A type with zero size gets 0.3.
        float scale = maxDim > 0 ? Math.min(0.5f / maxDim, 0.35f) : 0.3f;
        if (entity.getType() == EntityType.ELDER_GUARDIAN || entity.getType() == EntityType.GUARDIAN) {
            // Guardians are reduced to 40% of the fitted scale.
            scale *= 0.4f;
        }

        poseStack.pushPose();
        // Centers the mob over the block model and lifts it 1/16 of a block, in the item's own
        // pose space.
        poseStack.translate(0.5, 0.5 / 8.0, 0.5);
        // Uses the system clock at one degree per 50 ms, so every item with a mob turns in step, a
        // full turn every 18 seconds.
        float rotation = (System.currentTimeMillis() / 50L) % 360L;
        poseStack.mulPose(Axis.YP.rotationDegrees(rotation));
        poseStack.scale(scale, scale, scale);

        EntityRenderState renderState = renderer.createRenderState();
        renderer.extractRenderState(entity, renderState, 0.0f);
        // Uses the light given for the item instead of the detached entity's own light.
        renderState.lightCoords = lightCoords;

        renderer.submit(renderState, poseStack, collector, this.cameraRenderState);
        poseStack.popPose();
    }

    public void getExtents(Consumer<Vector3fc> output) {
    }

    @Override
    public @Nullable String extractArgument(ItemStack itemStack) {
        // The mob id is read from the stack's stored block entity data under the key MobId. A
        // missing component, a missing key or a value that is not a string all give "".
        TypedEntityData<BlockEntityType<?>> typedData = itemStack.get(DataComponents.BLOCK_ENTITY_DATA);
        if (typedData != null) {
            CompoundTag tag = typedData.getUnsafe();
            if (tag.contains("MobId")) {
                return tag.getString("MobId").orElse("");
            }
        }
        return "";
    }

    /**
     * Same cache as the block renderer: a hit needs both the same id and a live weak reference,
     * and a failed lookup leaves the previous entry in place.
     */
    private Entity getOrCreateEntity(String mobId) {
        if (mobId.equals(cachedMobId)) {
            Entity cached = cachedEntity.get();
            if (cached != null) return cached;
        }

        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null) return null;

        // Entity creation needs a client level, which is why a null level returns null above; the
        // entity is only created and is not added to the level by this code.
        Entity entity = EntityType.byString(mobId)
                .map(type -> type.create(mc.level, EntitySpawnReason.LOAD))
                .orElse(null);
        if (entity != null) {
            cachedEntity = new WeakReference<>(entity);
            cachedMobId = mobId;
        }
        return entity;
    }

    @OnlyIn(Dist.CLIENT)
    public static class UnbakedCopper implements SpecialModelRenderer.Unbaked<String> {
        /**
         * A unit codec with no fields: the variant is chosen purely by which codec type is
         * registered, and decoding always gives a new instance.
         */
        public static final MapCodec<UnbakedCopper> MAP_CODEC = MapCodec.unit(UnbakedCopper::new);

        public @Nullable SpecialModelRenderer<String> bake(SpecialModelRenderer.BakingContext context) {
            // The context argument is not used; the resolver comes from the client instance and
            // the block through a supplier, so the block state is read at draw time.
            return new CreatureFarmerSpecialRenderer(
                    Minecraft.getInstance().getBlockModelResolver(),
                    () -> CyreZoMod.COPPER_FARMER.get().defaultBlockState()
            );
        }

        public MapCodec<? extends SpecialModelRenderer.Unbaked<String>> type() {
            return MAP_CODEC;
        }
    }

    @OnlyIn(Dist.CLIENT)
    public static class UnbakedIron implements SpecialModelRenderer.Unbaked<String> {
        /**
         * Stateless like the copper variant; only the block supplied below differs.
         */
        public static final MapCodec<UnbakedIron> MAP_CODEC = MapCodec.unit(UnbakedIron::new);

        public @Nullable SpecialModelRenderer<String> bake(SpecialModelRenderer.BakingContext context) {
            return new CreatureFarmerSpecialRenderer(
                    Minecraft.getInstance().getBlockModelResolver(),
                    () -> CyreZoMod.IRON_FARMER.get().defaultBlockState()
            );
        }

        public MapCodec<? extends SpecialModelRenderer.Unbaked<String>> type() {
            return MAP_CODEC;
        }
    }

    @OnlyIn(Dist.CLIENT)
    public static class UnbakedGold implements SpecialModelRenderer.Unbaked<String> {
        /**
         * Stateless like the other variants; only the farmer block supplied to the renderer
         * changes.
         */
        public static final MapCodec<UnbakedGold> MAP_CODEC = MapCodec.unit(UnbakedGold::new);

        public @Nullable SpecialModelRenderer<String> bake(SpecialModelRenderer.BakingContext context) {
            return new CreatureFarmerSpecialRenderer(
                    Minecraft.getInstance().getBlockModelResolver(),
                    () -> CyreZoMod.GOLD_FARMER.get().defaultBlockState()
            );
        }

        public MapCodec<? extends SpecialModelRenderer.Unbaked<String>> type() {
            return MAP_CODEC;
        }
    }

    @OnlyIn(Dist.CLIENT)
    public static class UnbakedDiamond implements SpecialModelRenderer.Unbaked<String> {
        /**
         * Stateless like the other variants; only the farmer block supplied to the renderer
         * changes.
         */
        public static final MapCodec<UnbakedDiamond> MAP_CODEC = MapCodec.unit(UnbakedDiamond::new);

        public @Nullable SpecialModelRenderer<String> bake(SpecialModelRenderer.BakingContext context) {
            return new CreatureFarmerSpecialRenderer(
                    Minecraft.getInstance().getBlockModelResolver(),
                    () -> CyreZoMod.DIAMOND_FARMER.get().defaultBlockState()
            );
        }

        public MapCodec<? extends SpecialModelRenderer.Unbaked<String>> type() {
            return MAP_CODEC;
        }
    }

    @OnlyIn(Dist.CLIENT)
    public static class UnbakedEmerald implements SpecialModelRenderer.Unbaked<String> {
        /**
         * Stateless like the other variants; only the farmer block supplied to the renderer
         * changes.
         */
        public static final MapCodec<UnbakedEmerald> MAP_CODEC = MapCodec.unit(UnbakedEmerald::new);

        public @Nullable SpecialModelRenderer<String> bake(SpecialModelRenderer.BakingContext context) {
            return new CreatureFarmerSpecialRenderer(
                    Minecraft.getInstance().getBlockModelResolver(),
                    () -> CyreZoMod.EMERALD_FARMER.get().defaultBlockState()
            );
        }

        public MapCodec<? extends SpecialModelRenderer.Unbaked<String>> type() {
            return MAP_CODEC;
        }
    }

    @OnlyIn(Dist.CLIENT)
    public static class UnbakedNetherite implements SpecialModelRenderer.Unbaked<String> {
        /**
         * Stateless like the other variants; this one supplies the netherite farmer's default
         * state.
         */
        public static final MapCodec<UnbakedNetherite> MAP_CODEC = MapCodec.unit(UnbakedNetherite::new);

        public @Nullable SpecialModelRenderer<String> bake(SpecialModelRenderer.BakingContext context) {
            return new CreatureFarmerSpecialRenderer(
                    Minecraft.getInstance().getBlockModelResolver(),
                    () -> CyreZoMod.NETHERITE_FARMER.get().defaultBlockState()
            );
        }

        public MapCodec<? extends SpecialModelRenderer.Unbaked<String>> type() {
            return MAP_CODEC;
        }
    }
}
