// Stand-in for the host's Slime.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class Slime extends Mob {
    private int size = 1;
    public Slime(EntityType<? extends Slime> type, Level level) { super(type, level); }
    public void setSize(int size, boolean resetHealth) { this.size = size; }
    public int getSize() { return size; }
}
