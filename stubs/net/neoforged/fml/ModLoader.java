// Stand-in for NeoForge's mod loading: reads neoforge.mods.toml, constructs each @Mod class with its
// own mod bus, posts the registry events in the game's order and then the client registration
// events, and starts a server whose level has a player in it.
package net.neoforged.fml;

import com.google.gson.*;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
    private static final ClassLoader CLASSES = ModLoader.class.getClassLoader();
    private static MinecraftServer server;

    /** Loads the mods on the class path once, with the named stand-in mods (such as "apotheosis"). */
    public static synchronized MinecraftServer load(String... standInMods) throws Exception {
        if (server != null) return server;
        for (String modId : standInMods) ModList.get().add(new ModContainer(modId));
        // The game's own content exists before any mod loads, as the game's bootstrap makes it.
        for (Class<?> bootstrap : List.of(Items.class, EntityType.class, Enchantments.class)) Class.forName(bootstrap.getName(), true, CLASSES);
        List<IEventBus> buses = new ArrayList<>();
        for (URL toml : Collections.list(CLASSES.getResources("META-INF/neoforge.mods.toml"))) {
            Path root = Path.of(toml.toURI()).getParent().getParent();
            // Each [[mods]] table names one mod; the dependency tables name others.
            for (String table : read(toml).split("\\[\\[")) {
                Matcher modId = Pattern.compile("^mods]]\\s+modId\\s*=\\s*\"(.+?)\"").matcher(table);
                if (!modId.find()) continue;
                ModList.get().add(new ModContainer(modId.group(1)));
                IEventBus bus = BusBuilder.builder().build();
                modClass(root, modId.group(1)).getConstructor(IEventBus.class).newInstance(bus);
                buses.add(bus);
            }
        }
        for (Registry<?> registry : BuiltInRegistries.ALL) buses.forEach(bus -> bus.post(new RegisterEvent(registry.key())));
        for (IEventBus bus : buses) {
            bus.post(new RegisterMenuScreensEvent());
            bus.post(new EntityRenderersEvent.RegisterRenderers());
            bus.post(new RegisterSpecialModelRendererEvent());
        }
        for (String modId : ModList.get().getModIds()) {
            JsonObject lang = json("assets/" + modId + "/lang/en_us.json");
            if (lang != null) lang.entrySet().forEach(e -> Component.LANGUAGE.put(e.getKey(), e.getValue().getAsString()));
        }
        Minecraft.getInstance().level = new Level(true);
        server = new MinecraftServer();
        server.getPlayerList().getPlayers().add(new ServerPlayer(server.overworld()));
        return server;
    }

    private static Class<?> modClass(Path root, String modId) throws Exception {
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                Class<?> type = Class.forName(root.relativize(file).toString().replace('/', '.').replaceAll("\\.class$", ""), false, CLASSES);
                if (type.getAnnotation(Mod.class) instanceof Mod mod && mod.value().equals(modId)) return type;
            }
        }
        throw new IllegalStateException("No @Mod class for " + modId);
    }

    /** Every copy of a resource on the class path. */
    public static List<JsonObject> readAll(String resource) {
        try {
            return Collections.list(CLASSES.getResources(resource)).stream().map(url -> JsonParser.parseString(read(url)).getAsJsonObject()).toList();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static JsonObject json(String resource) {
        URL url = CLASSES.getResource(resource);
        return url == null ? null : JsonParser.parseString(read(url)).getAsJsonObject();
    }

    /** data/<mod>/<folder>/*.json of each loaded mod, by id, as compounds for the codecs to read. */
    public static Map<Identifier, CompoundTag> readFolder(String folder) {
        Map<Identifier, CompoundTag> files = new LinkedHashMap<>();
        for (String modId : ModList.get().getModIds()) {
            URL dir = CLASSES.getResource("data/" + modId + "/" + folder);
            if (dir == null) continue;
            for (File file : Objects.requireNonNull(new File(URI.create(dir.toString())).listFiles())) {
                String name = file.getName().replaceAll("\\.json$", "");
                files.put(Identifier.fromNamespaceAndPath(modId, name), toTag(json("data/" + modId + "/" + folder + "/" + file.getName())));
            }
        }
        return files;
    }

    public static CompoundTag toTag(JsonObject json) {
        CompoundTag tag = new CompoundTag();
        json.asMap().forEach((key, value) -> tag.put(key, value.isJsonObject() ? toTag(value.getAsJsonObject()) : new Tag.Value(value.getAsString())));
        return tag;
    }

    private static String read(URL url) {
        try (InputStream in = url.openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
