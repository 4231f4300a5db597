// Stand-in for the host's LootContextParamSets.
package net.minecraft.world.level.storage.loot.parameters;

import java.util.Set;

import net.minecraft.util.context.ContextKey;

public final class LootContextParamSets {
    public static final Set<ContextKey<?>> ENTITY = Set.of(LootContextParams.THIS_ENTITY, LootContextParams.ORIGIN,
        LootContextParams.DAMAGE_SOURCE);
}
