// NeoForge stand-in.
package net.neoforged.fml;

import java.util.*;

import net.neoforged.fml.config.*;
import net.neoforged.neoforge.common.*;

public class ModContainer {
    private final String modId;
    private final Map<ModConfig.Type, ModConfigSpec> configs = new EnumMap<>(ModConfig.Type.class);
    public ModContainer(String modId) { this.modId = modId; }
    public String getModId() { return modId; }
    public Map<ModConfig.Type, ModConfigSpec> getConfigs() { return configs; }

    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        configs.put(type, spec);
        // Loads at once; NeoForge loads registered configs later.
        spec.load();
    }
}
