/*
 * Builds the COMMON config spec in a static initializer, in four sections: cooldowns, mobs, xp and
 * compatibility. Each push/pop pair forms one nested section, and the public static handles are
 * read through get(); CaptureHandler, for example, reads the blacklist and boss lists. SPEC is
 * built only after every value is defined, and it is the object CyreZoMod registers.
 */
package com.cyrezo;

import java.util.Arrays;
import java.util.List;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Registered as a COMMON config in CyreZoMod.
 */
public class CyreZoConfig {

    /**
     * Assigned last in the static block, once every value below is defined.
     */
    public static final ModConfigSpec SPEC;

    // Cooldown settings (in ticks, 20 ticks = 1 second)
    public static final ModConfigSpec.IntValue COPPER_COOLDOWN;
    /**
     * The tier defaults are the same as the base cooldowns CyreZoMod passes to registerFarmer, for
     * example iron 4200.
     */
    public static final ModConfigSpec.IntValue IRON_COOLDOWN;
    public static final ModConfigSpec.IntValue GOLD_COOLDOWN;
    public static final ModConfigSpec.IntValue DIAMOND_COOLDOWN;
    public static final ModConfigSpec.IntValue EMERALD_COOLDOWN;
    public static final ModConfigSpec.IntValue NETHERITE_COOLDOWN;
    /**
     * Range 1.0 to 10.0; at the default 2.0, copper's 4800 × 2.0 = 9600, the boss cooldown
     * CyreZoMod gives the copper block.
     */
    public static final ModConfigSpec.DoubleValue BOSS_MULTIPLIER;

    // Mob settings
    public static final ModConfigSpec.ConfigValue<List<? extends String>> BLACKLISTED_MOBS;
    /**
     * Entries are compared as exact strings against registry keys such as "minecraft:wither".
     */
    public static final ModConfigSpec.ConfigValue<List<? extends String>> BOSS_MOBS;

    // XP settings
    public static final ModConfigSpec.BooleanValue XP_BLOCKS_ENABLED;
    public static final ModConfigSpec.BooleanValue XP_BLOCKS_MENDING;

    // Compatibility settings
    public static final ModConfigSpec.BooleanValue ENABLE_APOTHEOSIS;
    /**
     * A percentage from 1 to 100, so zero cannot be set; turning the feature off is left to
     * ENABLE_APOTHEOSIS.
     */
    public static final ModConfigSpec.IntValue APOTHEOSIS_CHANCE;

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        // push opens the [cooldowns] section; the pop after BOSS_MULTIPLIER closes it before the
        // next section starts.
        builder.comment("Cooldown settings (in ticks, 20 ticks = 1 second)")
            .push("cooldowns");

        COPPER_COOLDOWN = builder
            .comment("Copper tier cooldown (default: 4800 = 4 minutes)")
            .defineInRange("copper", 4800, 20, Integer.MAX_VALUE);

        IRON_COOLDOWN = builder
            .comment("Iron tier cooldown (default: 4200 = 3.5 minutes)")
            .defineInRange("iron", 4200, 20, Integer.MAX_VALUE);

        GOLD_COOLDOWN = builder
            .comment("Gold tier cooldown (default: 3600 = 3 minutes)")
            .defineInRange("gold", 3600, 20, Integer.MAX_VALUE);

        DIAMOND_COOLDOWN = builder
            .comment("Diamond tier cooldown (default: 3000 = 2.5 minutes)")
            .defineInRange("diamond", 3000, 20, Integer.MAX_VALUE);

        EMERALD_COOLDOWN = builder
            .comment("Emerald tier cooldown (default: 2400 = 2 minutes)")
            .defineInRange("emerald", 2400, 20, Integer.MAX_VALUE);

        NETHERITE_COOLDOWN = builder
            .comment("Netherite tier cooldown (default: 1800 = 1.5 minutes)")
            .defineInRange("netherite", 1800, 20, Integer.MAX_VALUE);

        BOSS_MULTIPLIER = builder
            .comment("Multiplier applied to cooldown for boss mobs (default: 2.0)")
            .defineInRange("boss_multiplier", 2.0, 1.0, 10.0);

        builder.pop();

        builder.comment("Mob settings")
            .push("mobs");

        BLACKLISTED_MOBS = builder
            .comment("Mobs that cannot be captured (use full ID like 'minecraft:ender_dragon')")
            .defineList("blacklist", Arrays.asList("minecraft:ender_dragon"),
                () -> "minecraft:ender_dragon", obj -> obj instanceof String);

        BOSS_MOBS = builder
            .comment("Mobs treated as bosses (doubled cooldown). Use full ID like 'minecraft:wither'")
            .defineList("bosses", Arrays.asList("minecraft:wither", "minecraft:elder_guardian"),
                () -> "minecraft:wither", obj -> obj instanceof String);

        builder.pop();

        builder.comment("XP settings")
            .push("xp");

        XP_BLOCKS_ENABLED = builder
            .comment("Whether the Creature Farmer produces Block of XP items (default: true)")
            .define("enable_xp_blocks", true);

        XP_BLOCKS_MENDING = builder
            .comment("Whether Block of XP repairs Mending items before giving XP (default: true)")
            .define("enable_xp_mending", true);

        builder.pop();

        builder.comment("Compatibility settings")
            .push("compatibility");

        ENABLE_APOTHEOSIS = builder
            .comment("Enable Apotheosis integration - mobs can drop affix gear (default: true)")
            .define("enable_apotheosis", true);

        APOTHEOSIS_CHANCE = builder
            .comment("Percent chance for Apotheosis affix gear to drop per loot cycle (default: 10)")
            .defineInRange("apotheosis_chance", 10, 1, 100);

        builder.pop();

        // Builds the spec after the last pop, so every section is closed.
        SPEC = builder.build();
    }
}
