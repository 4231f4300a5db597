package com.cyrezo;

import com.cyrezo.item.BlockOfXpItem;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.Enchantments;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class BlockOfXpItemTest extends ModTest {
    static int use(boolean mendingOn, ItemStack helmet) {
        CyreZoConfig.XP_BLOCKS_MENDING.set(mendingOn);
        ItemStack blocks = new ItemStack(CyreZoMod.BLOCK_OF_XP.get(), 3);
        PLAYER.setItemSlot(EquipmentSlot.MAINHAND, blocks);
        PLAYER.setItemSlot(EquipmentSlot.HEAD, helmet);
        int before = PLAYER.totalExperience;
        blocks.getItem().use(LEVEL, PLAYER, InteractionHand.MAIN_HAND);
        assertEquals(2, blocks.getCount());
        return PLAYER.totalExperience - before;
    }

    static ItemStack wornMendingHelmet() {
        ItemStack helmet = new ItemStack(Items.IRON_HELMET);
        helmet.enchant(enchantment(Enchantments.MENDING), 1);
        helmet.setDamageValue(30);
        return helmet;
    }

    @Test
    void usingABlockGivesItsExperienceToThePlayer() {
        assertEquals(BlockOfXpItem.XP_PER_BLOCK, use(true, new ItemStack(Items.IRON_HELMET)));
    }

    @Test
    void mendingGearIsRepairedFirstUnlessMendingIsOff() {
        ItemStack helmet = wornMendingHelmet();
        assertEquals(BlockOfXpItem.XP_PER_BLOCK - 15, use(true, helmet));
        assertFalse(helmet.isDamaged());

        ItemStack kept = wornMendingHelmet();
        assertEquals(BlockOfXpItem.XP_PER_BLOCK, use(false, kept));
        assertEquals(30, kept.getDamageValue());
    }
}
