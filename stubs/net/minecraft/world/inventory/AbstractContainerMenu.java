// Host stand-in.
package net.minecraft.world.inventory;

import java.util.*;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    private final List<ContainerData> dataSlots = new ArrayList<>();
    private final MenuType<?> menuType;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) { this.menuType = menuType; }

    public MenuType<?> getType() { return menuType; }
    public Slot getSlot(int index) { return slots.get(index); }

    protected Slot addSlot(Slot slot) {
        slots.add(slot);
        return slot;
    }

    protected void addDataSlots(ContainerData data) { dataSlots.add(data); }

    /**
     * Copies into the given menu directly rather than by packets.
     */
    public void sendAllDataToRemote(AbstractContainerMenu remote) {
        for (int i = 0; i < slots.size(); i++) remote.getSlot(i).set(slots.get(i).getItem().copy());
        for (int d = 0; d < dataSlots.size(); d++) {
            for (int i = 0; i < dataSlots.get(d).getCount(); i++) remote.dataSlots.get(d).set(i, dataSlots.get(d).get(i));
        }
    }

    public abstract ItemStack quickMoveStack(Player player, int index);
    public abstract boolean stillValid(Player player);

    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        int count = stack.getCount();
        // One pass, so empty slots fill before later matching stacks; the real method merges
        // first, then fills empty slots.
        for (int k = 0; k < end - start && !stack.isEmpty(); k++) {
            Slot slot = slots.get(reverse ? end - 1 - k : start + k);
            if (!slot.hasItem() && slot.mayPlace(stack)) {
                slot.setByPlayer(stack.split(stack.getCount()));
            } else if (ItemStack.isSameItemSameComponents(slot.getItem(), stack)) {
                int moved = Math.min(stack.getCount(), stack.getMaxStackSize() - slot.getItem().getCount());
                slot.getItem().grow(moved);
                stack.shrink(moved);
            }
        }
        return stack.getCount() != count;
    }
}
