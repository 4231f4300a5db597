// Host stand-in.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    final int maxStackSize;
    final int maxDamage;

    public Item(Properties properties) {
        maxStackSize = properties.maxStackSize;
        maxDamage = properties.maxDamage;
    }

    public static class Properties {
        private int maxStackSize = 64;
        private int maxDamage;
        public Properties stacksTo(int size) {
            maxStackSize = size;
            return this;
        }
        public Properties durability(int damage) {
            maxDamage = damage;
            return stacksTo(1);
        }
        /**
         * Both setters below ignore their argument here; the real item needs the setId value and
         * fails without it.
         */
        public Properties enchantable(int value) { return this; }
        public Properties setId(ResourceKey<Item> id) { return this; }
    }

    public Item asItem() { return this; }
    public ItemStack getDefaultInstance() { return new ItemStack(this); }
    public Holder.Reference<Item> builtInRegistryHolder() { return BuiltInRegistries.ITEM.holder(this); }
    public InteractionResult use(Level level, Player player, InteractionHand hand) { return InteractionResult.PASS; }
    public String toString() { return String.valueOf(BuiltInRegistries.ITEM.getKey(this)); }
}
