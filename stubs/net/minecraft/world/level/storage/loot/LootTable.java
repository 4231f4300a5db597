// Host stand-in.
// Fixed drops, plus one more of an item for each Looting level on the attacker's weapon.
package net.minecraft.world.level.storage.loot;

import it.unimi.dsi.fastutil.objects.*;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.storage.loot.parameters.*;

public class LootTable {
    public static final LootTable EMPTY = new LootTable(List.of(), null);
    private final List<ItemStack> drops;
    private final Item lootingBonus;

    public LootTable(List<ItemStack> drops, Item lootingBonus) {
        this.drops = drops;
        this.lootingBonus = lootingBonus;
    }

    public ObjectArrayList<ItemStack> getRandomItems(LootParams params) {
        ObjectArrayList<ItemStack> items = new ObjectArrayList<>();
        drops.forEach(drop -> items.add(drop.copy()));
        // Minecraft adds Looting drops through the table's loot functions with random counts; here
        // the extra count equals the Looting level exactly.
        if (lootingBonus != null && params.getOptionalParameter(LootContextParams.ATTACKING_ENTITY) instanceof LivingEntity attacker) {
            int looting = attacker.getMainHandItem().getEnchantments()
                .getLevel(Registry.<Enchantment>get(Registries.ENCHANTMENT).getOrThrow(Enchantments.LOOTING));
            if (looting > 0) items.add(new ItemStack(lootingBonus, looting));
        }
        return items;
    }
}
