// Host stand-in.
package net.minecraft.world;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.*;

public final class ContainerHelper {
    public static ItemStack removeItem(NonNullList<ItemStack> items, int slot, int amount) {
        // No slot bounds check here; the real helper gives EMPTY for an out-of-range slot.
        return amount > 0 && !items.get(slot).isEmpty() ? items.get(slot).split(amount) : ItemStack.EMPTY;
    }

    public static ItemStack takeItem(NonNullList<ItemStack> items, int slot) {
        return items.set(slot, ItemStack.EMPTY);
    }

    public static void saveAllItems(ValueOutput output, NonNullList<ItemStack> items, boolean allowEmpty) {
        CompoundTag saved = new CompoundTag();
        for (int i = 0; i < items.size(); i++) {
            if (allowEmpty || !items.get(i).isEmpty()) saved.put(String.valueOf(i), new Tag.Value(items.get(i).copy()));
        }
        output.tag().put("Items", saved);
    }

    public static void loadAllItems(ValueInput input, NonNullList<ItemStack> items) {
        if (!(input.tag().get("Items") instanceof CompoundTag saved)) return;
        for (String slot : saved.keySet()) {
            // Slots past the list size are not skipped here, as the real loader skips them.
            if (saved.get(slot) instanceof Tag.Value(ItemStack stack)) items.set(Integer.parseInt(slot), stack.copy());
        }
    }
}
