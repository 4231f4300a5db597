// Stand-in for Apotheosis's LootRarity.
package dev.shadowsoffire.apotheosis.loot;

import dev.shadowsoffire.apotheosis.tiers.GenContext;

import java.util.List;

public record LootRarity(String name) {
    private static final List<LootRarity> ALL = List.of(new LootRarity("Common"), new LootRarity("Uncommon"),
        new LootRarity("Rare"), new LootRarity("Epic"), new LootRarity("Mythic"));
    public static LootRarity random(GenContext context) { return ALL.get(context.rand().nextInt(ALL.size())); }
}
