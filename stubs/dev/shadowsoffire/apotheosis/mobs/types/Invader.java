// Apotheosis stand-in.
package dev.shadowsoffire.apotheosis.mobs.types;

import dev.shadowsoffire.apotheosis.loot.*;
import dev.shadowsoffire.apotheosis.tiers.*;

import net.minecraft.core.component.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public record Invader(Item weapon, Item helmet) {
    public void initBoss(Mob mob, GenContext context, LootRarity rarity) {
        mob.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(weapon));
        mob.setItemSlot(EquipmentSlot.HEAD, new ItemStack(helmet));

        for (EquipmentSlot slot : EquipmentSlot.values()) {
            mob.getItemBySlot(slot).set(DataComponents.CUSTOM_NAME, Component.literal(rarity.name() + " " + mob.getItemBySlot(slot).getItem()));
        }
    }
}
