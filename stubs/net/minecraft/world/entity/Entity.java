// Host stand-in.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class Entity {
    private final EntityType<?> type;
    private final UUID uuid = UUID.randomUUID();
    protected Level level;
    private Vec3 pos = new Vec3(0, 0, 0);

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public UUID getUUID() { return uuid; }
    public double getX() { return pos.x(); }
    public double getY() { return pos.y(); }
    public double getZ() { return pos.z(); }
    public void setPos(Vec3 pos) { this.pos = pos; }

    /**
     * Both setters ignore their value here; the real entity stores these flags.
     */
    public void setSilent(boolean silent) {}
    public void setNoGravity(boolean noGravity) {}

    public void discard() {
        if (level != null) level.entities.remove(this);
    }
}
