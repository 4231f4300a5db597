// Host stand-in.
package net.minecraft.world.item.crafting.display;

import net.minecraft.core.*;
import net.minecraft.world.item.*;

public interface SlotDisplay {
    record ItemSlotDisplay(Holder<Item> item) implements SlotDisplay {
    }

    final class Empty implements SlotDisplay {
        public static final Empty INSTANCE = new Empty();
    }
}
