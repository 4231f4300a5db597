// Host stand-in.
package net.minecraft.world.item.enchantment;

import com.mojang.serialization.*;

import it.unimi.dsi.fastutil.objects.*;

import java.util.Set;

import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.*;
import net.minecraft.resources.Identifier;

public final class ItemEnchantments {
    public static final ItemEnchantments EMPTY = new ItemEnchantments(new Object2IntLinkedOpenHashMap<>());
    public static final Codec<ItemEnchantments> CODEC = new Codec<>() {
        public DataResult<Tag> encodeStart(NbtOps ops, ItemEnchantments input) {
            CompoundTag tag = new CompoundTag();
            input.levels.forEach((holder, level) -> tag.putInt(((Holder.Reference<Enchantment>) holder).key().location().toString(), level));
            return DataResult.success(tag);
        }

        public DataResult<ItemEnchantments> parse(NbtOps ops, Tag input) {
            if (!(input instanceof CompoundTag tag)) return DataResult.error(() -> "Not a compound: " + input);
            Registry<Enchantment> registry = Registry.get(Registries.ENCHANTMENT);
            Mutable mutable = new Mutable(EMPTY);
            for (String id : tag.keySet()) {
                Holder.Reference<Enchantment> holder = registry.holder(registry.getValue(Identifier.parse(id)));
                if (holder == null || tag.getNumber(id).isEmpty()) return DataResult.error(() -> "Bad enchantment " + id);
                mutable.set(holder, tag.getNumber(id).get().intValue());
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

        public void set(Holder<Enchantment> enchantment, int level) {
            if (level > 0) levels.put(enchantment, level); else levels.removeInt(enchantment);
        }

        public ItemEnchantments toImmutable() { return new ItemEnchantments(levels); }
    }
}
