// Host stand-in.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class Entity {
    private final EntityType<?> type;
    private final UUID uuid = UUID.randomUUID();
    protected Level level;
    private double x;
    private double y;
    private double z;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public UUID getUUID() { return uuid; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }

    public void setPos(Vec3 pos) {
        x = pos.x();
        y = pos.y();
        z = pos.z();
    }

    public void setSilent(boolean silent) {}
    public void setNoGravity(boolean noGravity) {}

    public void discard() {
        if (level != null) level.entities.remove(this);
    }
}
