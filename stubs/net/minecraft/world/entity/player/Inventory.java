// Host stand-in.
package net.minecraft.world.entity.player;

import net.minecraft.world.*;

public class Inventory extends SimpleContainer {
    /**
     * Only 36 slots here; the real inventory adds armor and offhand slots.
     */
    public Inventory() { super(36); }
}
