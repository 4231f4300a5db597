// Host stand-in.
package net.minecraft.client;

import com.google.gson.JsonObject;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.block.BlockModelResolver;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.special.SpecialModelRenderer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.RegisterSpecialModelRendererEvent;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Level level;
    public AbstractContainerScreen<?> screen;
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final BlockModelResolver blockModelResolver = new BlockModelResolver();
    public static Minecraft getInstance() { return INSTANCE; }
    public EntityRenderDispatcher getEntityRenderDispatcher() { return entityRenderDispatcher; }
    public BlockModelResolver getBlockModelResolver() { return blockModelResolver; }

    /** Bakes the special renderer that an item's model definition names, by its registered id. */
    public SpecialModelRenderer<?> bakeSpecialRenderer(Item item) {
        Identifier id = BuiltInRegistries.ITEM.getKey(item);
        JsonObject special = ModLoader.json("assets/" + id.getNamespace() + "/items/" + id.getPath() + ".json").getAsJsonObject("model").getAsJsonObject("model");
        var codec = RegisterSpecialModelRendererEvent.CODECS.get(Identifier.parse(special.get("type").getAsString()));
        if (codec == null) throw new IllegalStateException("No special renderer registered as " + special.get("type"));
        return codec.decode(ModLoader.toTag(special)).getOrThrow().bake(new SpecialModelRenderer.BakingContext());
    }
}
