// Host stand-in: enchantments and their levels, saved as id to level.
package net.minecraft.world.item.enchantment;

import com.mojang.serialization.*;

import it.unimi.dsi.fastutil.objects.*;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;

public final class ItemEnchantments {
    public static final ItemEnchantments EMPTY = new ItemEnchantments(new Object2IntLinkedOpenHashMap<>());
    public static final Codec<ItemEnchantments> CODEC = new Codec<>() {
        public DataResult<Tag> encodeStart(NbtOps ops, ItemEnchantments input) {
            CompoundTag tag = new CompoundTag();
            input.levels.forEach((holder, level) -> tag.putInt(((Holder.Reference<Enchantment>) holder).key().location().toString(), level));
            return DataResult.success(tag);
        }
        public DataResult<ItemEnchantments> parse(NbtOps ops, Tag input) {
            Mutable mutable = new Mutable(EMPTY);
            try {
                CompoundTag tag = (CompoundTag) input;
                for (String id : tag.keySet()) {
                    mutable.set(Registry.<Enchantment>get(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                        Identifier.parse(id))), tag.getNumber(id).orElseThrow().intValue());
                }
            } catch (RuntimeException e) {
                return DataResult.error(e::toString);
            }
            return DataResult.success(mutable.toImmutable());
        }
    };
    private final Object2IntLinkedOpenHashMap<Holder<Enchantment>> levels;
    private ItemEnchantments(Object2IntLinkedOpenHashMap<Holder<Enchantment>> levels) { this.levels = levels; }
    public int getLevel(Holder<Enchantment> enchantment) { return levels.getInt(enchantment); }
    public Set<Object2IntMap.Entry<Holder<Enchantment>>> entrySet() { return levels.object2IntEntrySet(); }
    public boolean isEmpty() { return levels.isEmpty(); }
    public boolean equals(Object o) { return o instanceof ItemEnchantments other && other.levels.equals(levels); }
    public int hashCode() { return levels.hashCode(); }

    public static class Mutable {
        private final Object2IntLinkedOpenHashMap<Holder<Enchantment>> levels;
        public Mutable(ItemEnchantments from) { levels = new Object2IntLinkedOpenHashMap<>(from.levels); }
        /**
         * Stores any level as given; Minecraft removes the enchantment at level 0 or below and
         * caps levels at 255.
         */
        public void set(Holder<Enchantment> enchantment, int level) { levels.put(enchantment, level); }
        public ItemEnchantments toImmutable() { return new ItemEnchantments(levels); }
    }
}
