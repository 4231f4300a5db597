// Apotheosis stand-in.
package dev.shadowsoffire.apotheosis.tiers;

import net.minecraft.util.*;
import net.minecraft.world.entity.player.*;

/**
 * Apotheosis's GenContext also carries a world tier and luck, among others.
 */
public record GenContext(RandomSource rand, Player player) {
    public static GenContext forPlayer(RandomSource rand, Player player) { return new GenContext(rand, player); }
}
