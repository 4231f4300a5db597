// Host stand-in.
package net.minecraft.world.level.storage.loot.parameters;

import java.util.*;

/**
 * Omits vanilla's optional keys.
 */
public final class LootContextParamSets {
    public static final Set<LootContextParams.Key<?>> ENTITY = Set.of(LootContextParams.THIS_ENTITY, LootContextParams.ORIGIN,
        LootContextParams.DAMAGE_SOURCE);
}
