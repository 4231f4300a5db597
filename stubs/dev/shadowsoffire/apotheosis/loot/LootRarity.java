// Apotheosis stand-in.
package dev.shadowsoffire.apotheosis.loot;

import dev.shadowsoffire.apotheosis.tiers.*;

public record LootRarity(String name) {
    private static final String[] NAMES = {"Common", "Rare", "Mythic"};
    public static LootRarity random(GenContext context) { return new LootRarity(NAMES[context.rand().nextInt(NAMES.length)]); }
}
