// Host stand-in.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.phys.*;

public final class LootContextParams {
    public static final Key<Entity> THIS_ENTITY = new Key<>();
    public static final Key<Vec3> ORIGIN = new Key<>();
    public static final Key<DamageSource> DAMAGE_SOURCE = new Key<>();
    public static final Key<Player> LAST_DAMAGE_PLAYER = new Key<>();
    public static final Key<Entity> ATTACKING_ENTITY = new Key<>();

    public static final class Key<T> {
    }
}
