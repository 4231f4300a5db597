// Apotheosis stand-in.
package dev.shadowsoffire.apotheosis.mobs.registries;

import dev.shadowsoffire.apotheosis.mobs.types.*;
import dev.shadowsoffire.apotheosis.tiers.*;

import java.util.*;

import net.minecraft.world.item.*;

public class InvaderRegistry {
    public static final InvaderRegistry INSTANCE = new InvaderRegistry();
    /**
     * One fixed invader; Apotheosis loads its invaders from data packs.
     */
    private final List<Invader> invaders = List.of(new Invader(Items.IRON_SWORD, Items.IRON_HELMET));
    public Invader getRandomItem(GenContext context) { return invaders.get(context.rand().nextInt(invaders.size())); }
}
