// Stand-in for Apotheosis's Invader.
package dev.shadowsoffire.apotheosis.mobs.types;

import dev.shadowsoffire.apotheosis.loot.LootRarity;
import dev.shadowsoffire.apotheosis.tiers.GenContext;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public record Invader(String name, Item weapon, Item helmet) {
    /** Equips the mob with this invader's gear, each piece named for the rolled rarity. */
    public void initBoss(Mob mob, GenContext context, LootRarity rarity) {
        mob.setItemSlot(EquipmentSlot.MAINHAND, gear(weapon, rarity));
        mob.setItemSlot(EquipmentSlot.HEAD, gear(helmet, rarity));
    }

    private ItemStack gear(Item item, LootRarity rarity) {
        ItemStack stack = new ItemStack(item);
        stack.set(DataComponents.CUSTOM_NAME, Component.literal(rarity.name() + " " + name + "'s " + item));
        return stack;
    }
}
