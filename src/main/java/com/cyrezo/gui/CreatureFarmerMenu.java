package com.cyrezo.gui;

import com.cyrezo.CyreZoMod;
import com.cyrezo.block.entity.CreatureFarmerBlockEntity;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * The farmer's five output slots above the player's inventory, laid out like the game's hopper.
 * The timer and cooldown travel as data slots, since the client menu knows no block entity.
 */
public class CreatureFarmerMenu extends AbstractContainerMenu {
    private static final int SLOT_COUNT = 5;

    private final Container container;
    private final ContainerData data;

    public CreatureFarmerMenu(int containerId, Inventory playerInv, CreatureFarmerBlockEntity be) {
        // Server side: index 0 is the block entity's timer cast to int, and any other index is its
        // cooldown. set does nothing because the values are only read from the block entity.
        this(containerId, playerInv, be, new ContainerData() {
            @Override
            public int get(int index) { return index == 0 ? (int) be.getTimer() : be.getCooldown(); }

            @Override
            public void set(int index, int value) {}

            @Override
            public int getCount() { return 2; }
        });
    }

    /**
     * Client side: an empty five-slot container and two zeroed data slots, filled in as the server
     * sends its values.
     */
    public CreatureFarmerMenu(int windowId, Inventory inv) {
        this(windowId, inv, new SimpleContainer(SLOT_COUNT), new SimpleContainerData(2));
    }

    private CreatureFarmerMenu(int id, Inventory inv, Container container, ContainerData data) {
        super(CyreZoMod.CREATURE_FARMER_MENU.get(), id);
        this.container = container;
        this.data = data;

        // Output slots sit 18 pixels apart from x 44, so they fall at 44, 62, 80, 98 and 116 on
        // row y 20.
        for (int i = 0; i < SLOT_COUNT; i++) {
            addSlot(new Slot(container, i, 44 + i * 18, 20) {
                // Output only: items are taken out, never put in.
                @Override
                public boolean mayPlace(ItemStack stack) { return false; }
            });
        }
        // Main inventory indexes 9 to 35: for example, row 1, column 2 is 2 + 9 + 9 = 20, drawn at
        // x 44, y 69.
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                addSlot(new Slot(inv, col + row * 9 + 9, 8 + col * 18, 51 + row * 18));
            }
        }
        // Hotbar indexes 0 to 8 become the last nine menu slots, so reverse shift-clicks fill them
        // first.
        for (int col = 0; col < 9; col++) {
            addSlot(new Slot(inv, col, 8 + col * 18, 109));
        }
        addDataSlots(data);
    }

    /**
     * Cooldown minus timer, floored at zero. For example, a 4800 cooldown with the timer at 1200
     * leaves 3600 ticks.
     */
    public int getTicksLeft() {
        return Math.max(0, data.get(1) - data.get(0));
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = slots.get(index);
        // Only the farmer's slots move out; nothing shift-clicks into them.
        if (index >= SLOT_COUNT || !slot.hasItem()) return ItemStack.EMPTY;
        ItemStack stack = slot.getItem();
        ItemStack original = stack.copy();
        // Searches from the last slot backwards, starting at the hotbar's end. It returns empty if
        // nothing fits.
        if (!moveItemStackTo(stack, SLOT_COUNT, slots.size(), true)) return ItemStack.EMPTY;
        if (stack.isEmpty()) {
            // A fully moved stack empties the slot. A partial move only marks the slot changed.
            slot.setByPlayer(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }
        // Returns the stack as it was before the move, as the base menu expects of a quick move.
        return original;
    }

    @Override
    public boolean stillValid(Player player) {
        return container.stillValid(player);
    }
}
