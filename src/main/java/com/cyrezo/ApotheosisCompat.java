/*
 * Equips a mob with the gear of a randomly chosen Apotheosis invader. Apotheosis is reached only
 * through reflection, so this class loads even when that mod is absent. On the first
 * applyAffixGear call, init looks up a GenContext factory, the invader registry singleton and its
 * random pick, the rarity roller and initBoss. It sets available only if every lookup succeeds.
 * applyAffixGear then chains them: a context for the player, a random invader, a random rarity,
 * then initBoss on the mob; a null result at any step, or any reflective exception, stops the
 * chain.
 */
package com.cyrezo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.neoforged.fml.ModList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ApotheosisCompat {

    private static final Logger LOGGER = LoggerFactory.getLogger("CyreZo");

    /**
     * Set before any lookup, so the probe runs at most once even when the mod is absent or a
     * lookup throws.
     */
    private static boolean initialized = false;
    /**
     * True only once every reflected member below has resolved; applyAffixGear does nothing while
     * it is false.
     */
    private static boolean available = false;

    // Reflected members
    private static Method genContextForPlayer;
    /**
     * Looked up as a public static field, so it is read with a null receiver.
     */
    private static Field invaderRegistryInstance;
    private static Method getRandomInvader;
    private static Method initBoss;
    private static Method randomRarity;

    public static boolean isLoaded() {
        return ModList.get().isLoaded("apotheosis");
    }

    private static void init() {
        if (initialized) return;
        // The flag is raised before the mod check, so later calls return at once without checking
        // the mod list again.
        initialized = true;

        if (!isLoaded()) return;

        try {
            // GenContext.forPlayer(RandomSource, Player), falling back to forPlayer(Player)
            Class<?> genContextClass = Class.forName("dev.shadowsoffire.apotheosis.tiers.GenContext");
            try {
                genContextForPlayer = genContextClass.getMethod("forPlayer", RandomSource.class, Player.class);
            } catch (NoSuchMethodException e) {
                // If this overload is missing too, the exception reaches the outer catch and
                // leaves the integration disabled.
                genContextForPlayer = genContextClass.getMethod("forPlayer", Player.class);
            }

            // InvaderRegistry.INSTANCE and getRandomItem(GenContext)
            Class<?> invaderRegistryClass = Class.forName("dev.shadowsoffire.apotheosis.mobs.registries.InvaderRegistry");
            invaderRegistryInstance = invaderRegistryClass.getField("INSTANCE");
            getRandomInvader = invaderRegistryClass.getMethod("getRandomItem", genContextClass);

            // LootRarity.random(GenContext)
            Class<?> lootRarityClass = Class.forName("dev.shadowsoffire.apotheosis.loot.LootRarity");
            randomRarity = lootRarityClass.getMethod("random", genContextClass);

            // Invader.initBoss(Mob, GenContext, LootRarity)
            Class<?> invaderClass = Class.forName("dev.shadowsoffire.apotheosis.mobs.types.Invader");
            // getMethod matches exact parameter types, so Mob and the two reflected classes must
            // line up with the declared signature.
            initBoss = invaderClass.getMethod("initBoss", Mob.class, genContextClass, lootRarityClass);

            available = true;
            LOGGER.info("Apotheosis integration enabled - invader affix gear will drop from creature farmers");
        } catch (Exception e) {
            // A renamed class, for example, gives ClassNotFoundException; only its message is
            // logged.
            available = false;
            LOGGER.info("Apotheosis integration unavailable: {}", e.getMessage());
        }
    }

    /**
     * Gives the mob the gear of a random Apotheosis invader with a randomly rolled rarity.
     */
    public static void applyAffixGear(Mob mob, Player player) {
        init();
        if (!available || player == null) return;

        try {
            // Build GenContext for the player with a fresh RNG
            Object genContext;
            // The parameter count shows which overload init found; the two-argument form gets a
            // new RandomSource on each call, so each mob's rolls are independent.
            if (genContextForPlayer.getParameterCount() == 2) {
                genContext = genContextForPlayer.invoke(null, RandomSource.create(), player);
            } else {
                genContext = genContextForPlayer.invoke(null, player);
            }
            if (genContext == null) return;

            // Get a random invader
            Object registry = invaderRegistryInstance.get(null);
            if (registry == null) return;
            Object invader = getRandomInvader.invoke(registry, genContext);
            if (invader == null) return;

            // Roll a rarity
            Object rarity = randomRarity.invoke(null, genContext);
            // The rarity is rolled against the same context used to pick the invader.
            if (rarity == null) return;

            // Apply the invader's gear to the mob
            initBoss.invoke(invader, mob, genContext, rarity);
        } catch (Exception e) {
            // Failures are ignored
        }
    }
}
