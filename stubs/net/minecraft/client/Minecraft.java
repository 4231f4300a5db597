// Host stand-in.
package net.minecraft.client;

import com.google.gson.*;

import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.client.renderer.block.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.special.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.fml.*;
import net.neoforged.neoforge.client.event.*;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Level level;
    /**
     * Minecraft types this field as Screen; only container screens fit here.
     */
    public AbstractContainerScreen<?> screen;
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final BlockModelResolver blockModelResolver = new BlockModelResolver();
    public static Minecraft getInstance() { return INSTANCE; }
    public EntityRenderDispatcher getEntityRenderDispatcher() { return entityRenderDispatcher; }
    public BlockModelResolver getBlockModelResolver() { return blockModelResolver; }

    /**
     * Minecraft has no such method; here the renderer is baked straight from the item's model
     * JSON.
     */
    public SpecialModelRenderer<?> bakeSpecialRenderer(Item item) {
        Identifier id = BuiltInRegistries.ITEM.getKey(item);
        JsonObject special = ModLoader.json("assets/" + id.getNamespace() + "/items/" + id.getPath() + ".json").getAsJsonObject("model").getAsJsonObject("model");
        var codec = RegisterSpecialModelRendererEvent.CODECS.get(Identifier.parse(special.get("type").getAsString()));
        return codec.decode(ModLoader.fields(special)).getOrThrow().bake(new SpecialModelRenderer.BakingContext());
    }
}
