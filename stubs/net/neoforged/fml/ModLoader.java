// NeoForge stand-in for mod loading: builds each [[mods]] entry's @Mod class with a mod bus, posts the
// registry events in the game's order, then the client ones, and starts a server with one player.
package net.neoforged.fml;

import com.google.gson.*;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

import net.minecraft.client.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.registries.*;

public final class ModLoader {
    private static final ClassLoader CLASSES = ModLoader.class.getClassLoader();
    private static MinecraftServer server;

    /** Loads the mods on the class path once, beside the named stand-in mods (such as "apotheosis"). */
    public static synchronized MinecraftServer load(String... standInMods) throws Exception {
        if (server != null) return server;
        for (String modId : standInMods) ModList.get().add(new ModContainer(modId));
        // The game's own content exists before any mod loads.
        for (Class<?> type : List.of(Items.class, EntityType.class, Enchantments.class)) Class.forName(type.getName(), true, CLASSES);
        URL toml = CLASSES.getResource("META-INF/neoforge.mods.toml");
        Path classes = Path.of(toml.toURI()).getParent().getParent();
        List<IEventBus> buses = new ArrayList<>();
        // Reads each modId with a regex, so modId must be the first key under [[mods]]; NeoForge
        // parses the whole TOML.
        Matcher mod = Pattern.compile("\\[\\[mods]]\\s+modId\\s*=\\s*\"(.+?)\"").matcher(new String(toml.openStream().readAllBytes()));
        while (mod.find()) {
            ModList.get().add(new ModContainer(mod.group(1)));
            buses.add(BusBuilder.builder().build());
            // Needs a constructor taking only IEventBus; NeoForge also accepts ModContainer and
            // Dist parameters.
            modClass(classes, mod.group(1)).getConstructor(IEventBus.class).newInstance(buses.getLast());
        }
        for (Registry<?> registry : BuiltInRegistries.ALL) buses.forEach(bus -> bus.post(new RegisterEvent(registry.key())));
        for (IEventBus bus : buses) {
            // NeoForge fires these client events only on the physical client; here every bus gets
            // them.
            bus.post(new RegisterMenuScreensEvent());
            bus.post(new EntityRenderersEvent.RegisterRenderers());
            bus.post(new RegisterSpecialModelRendererEvent());
        }
        Minecraft.getInstance().level = new Level(true);
        server = new MinecraftServer();
        server.getPlayerList().getPlayers().add(new ServerPlayer(server.overworld()));
        return server;
    }

    private static Class<?> modClass(Path classes, String modId) throws Exception {
        for (Path file : Files.walk(classes).filter(f -> f.toString().endsWith(".class")).toList()) {
            Class<?> type = Class.forName(classes.relativize(file).toString().replace(".class", "").replace('/', '.'), false, CLASSES);
            if (type.getAnnotation(Mod.class) instanceof Mod mod && mod.value().equals(modId)) return type;
        }
        throw new IllegalStateException("No @Mod class for " + modId);
    }

    public static JsonObject json(String resource) {
        InputStream in = CLASSES.getResourceAsStream(resource);
        return in == null ? null : JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
    }

    /** data/<mod>/<folder>/*.json of each loaded mod, by id. */
    public static Map<Identifier, Map<String, String>> readFolder(String folder) {
        Map<Identifier, Map<String, String>> files = new LinkedHashMap<>();
        for (String modId : ModList.get().getModIds()) {
            URL dir = CLASSES.getResource("data/" + modId + "/" + folder);
            for (String name : dir == null ? new String[0] : new File(URI.create(dir.toString())).list()) {
                files.put(Identifier.fromNamespaceAndPath(modId, name.replace(".json", "")), fields(json("data/" + modId + "/" + folder + "/" + name)));
            }
        }
        return files;
    }

    public static Map<String, String> fields(JsonObject json) {
        Map<String, String> fields = new HashMap<>();
        json.asMap().forEach((key, value) -> fields.put(key, value.isJsonPrimitive() ? value.getAsString() : value.toString()));
        return fields;
    }
}
