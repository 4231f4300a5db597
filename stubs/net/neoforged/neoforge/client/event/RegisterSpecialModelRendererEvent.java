// NeoForge stand-in.
package net.neoforged.neoforge.client.event;

import com.mojang.serialization.MapCodec;

import java.util.*;

import net.minecraft.client.renderer.special.SpecialModelRenderer;
import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.Event;

public class RegisterSpecialModelRendererEvent extends Event {
    public static final Map<Identifier, MapCodec<? extends SpecialModelRenderer.Unbaked<?>>> CODECS = new HashMap<>();
    public void register(Identifier id, MapCodec<? extends SpecialModelRenderer.Unbaked<?>> codec) { CODECS.put(id, codec); }
}
