// Host stand-in.
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.level.*;

public class EntityType<T extends Entity> {
    /**
     * These build a bare Mob or Monster, not Minecraft's own classes such as Cow or Zombie.
     */
    public static final EntityType<Mob> COW = register("cow", Mob::new, 0.9f, 1.4f);
    public static final EntityType<Monster> ZOMBIE = register("zombie", Monster::new, 0.6f, 1.95f);
    public static final EntityType<Monster> WITHER = register("wither", Monster::new, 0.9f, 3.5f);
    public static final EntityType<Mob> ENDER_DRAGON = register("ender_dragon", Mob::new, 16f, 8f);
    public static final EntityType<Mob> BEE = register("bee", Mob::new, 0.7f, 0.6f);
    public static final EntityType<Monster> GUARDIAN = register("guardian", Monster::new, 0.85f, 0.85f);
    public static final EntityType<Monster> ELDER_GUARDIAN = register("elder_guardian", Monster::new, 2f, 2f);
    private final BiFunction<EntityType<T>, Level, T> factory;
    private final float width;
    private final float height;

    private EntityType(BiFunction<EntityType<T>, Level, T> factory, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    private static <T extends Entity> EntityType<T> register(String name, BiFunction<EntityType<T>, Level, T> factory, float width, float height) {
        return BuiltInRegistries.ENTITY_TYPE.register(Identifier.withDefaultNamespace(name), new EntityType<>(factory, width, height));
    }

    /**
     * Always builds, ignoring the reason; Minecraft gives null for a type not enabled in the
     * level.
     */
    public T create(Level level, EntitySpawnReason reason) { return factory.apply(this, level); }
    public static Identifier getKey(EntityType<?> type) { return BuiltInRegistries.ENTITY_TYPE.getKey(type); }
    public static Optional<EntityType<?>> byString(String id) { return Optional.ofNullable(BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.parse(id))); }
    public float getWidth() { return width; }
    public float getHeight() { return height; }
}
