// NeoForge stand-in.
package net.neoforged.neoforge.transfer.item;

import net.minecraft.world.item.*;

public record ItemResource(ItemStack prototype) {
    public static ItemResource of(ItemStack stack) { return new ItemResource(stack.copyWithCount(1)); }
    public ItemStack toStack(int count) { return prototype.copyWithCount(count); }
}
