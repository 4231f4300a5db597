// Host stand-in.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public final class LootContextParams {
    public static final Key<Entity> THIS_ENTITY = new Key<>();
    public static final Key<Vec3> ORIGIN = new Key<>();
    public static final Key<DamageSource> DAMAGE_SOURCE = new Key<>();
    public static final Key<Player> LAST_DAMAGE_PLAYER = new Key<>();
    public static final Key<Entity> ATTACKING_ENTITY = new Key<>();

    public static final class Key<T> {
    }
}
