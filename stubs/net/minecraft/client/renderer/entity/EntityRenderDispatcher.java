// Host stand-in.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.*;

public class EntityRenderDispatcher {
    private final EntityRenderer<Entity, ?> renderer = new EntityRenderer<>();
    /**
     * Same renderer for every entity; Minecraft picks one by entity type.
     */
    public EntityRenderer<?, ?> getRenderer(Entity entity) { return renderer; }
}
