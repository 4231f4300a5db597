// NeoForge stand-in.
package net.neoforged.neoforge.client.event;

import com.mojang.serialization.*;

import java.util.*;

import net.minecraft.client.renderer.special.*;
import net.minecraft.resources.*;
import net.neoforged.bus.api.*;

public class RegisterSpecialModelRendererEvent extends Event {
    public static final Map<Identifier, MapCodec<? extends SpecialModelRenderer.Unbaked<?>>> CODECS = new HashMap<>();
    public void register(Identifier id, MapCodec<? extends SpecialModelRenderer.Unbaked<?>> codec) { CODECS.put(id, codec); }
}
