// Apotheosis stand-in: an invader's gear.
package dev.shadowsoffire.apotheosis.mobs.types;

import dev.shadowsoffire.apotheosis.loot.*;
import dev.shadowsoffire.apotheosis.tiers.*;

import net.minecraft.core.component.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public record Invader(Item weapon, Item helmet) {
    /** Equips the mob with this invader's gear, named for the rolled rarity. */
    public void initBoss(Mob mob, GenContext context, LootRarity rarity) {
        for (ItemStack gear : new ItemStack[] {new ItemStack(weapon), new ItemStack(helmet)}) {
            gear.set(DataComponents.CUSTOM_NAME, Component.literal(rarity.name() + " " + gear.getItem()));
            mob.setItemSlot(gear.is(weapon) ? EquipmentSlot.MAINHAND : EquipmentSlot.HEAD, gear);
        }
    }
}
