// NeoForge stand-in.
package net.neoforged.fml;

import java.util.*;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Map<String, ModContainer> mods = new LinkedHashMap<>();
    public static ModList get() { return INSTANCE; }
    void add(ModContainer container) { mods.put(container.getModId(), container); }
    public Set<String> getModIds() { return mods.keySet(); }
    public Optional<ModContainer> getModContainerById(String modId) { return Optional.ofNullable(mods.get(modId)); }
    public boolean isLoaded(String modId) { return mods.containsKey(modId); }
}
