/*
 * Declares the feature settings as NeoForge config values, all created once in the static
 * initializer and exposed through public static handles plus the finished SPEC. The builder works
 * like a stack of sections: push opens werewolf_silver, which receives two string lists, a bounded
 * double and a bounded int, pop returns to the root, push opens celestial for one boolean, and a
 * final pop returns to the root before build is called. Because each value's key path is the chain
 * of open sections plus its own name, the order of push, define and pop calls decides where every
 * setting appears, for example werewolf_silver.silver_weapon_multiplier or
 * celestial.moon_buffs_enabled.
 */
package net.lantanex.warborncore.vampirism;

import java.util.List;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Configuration for feature-specific settings.
 * Covers werewolf silver items and weapons, and Enhanced Celestials moon events.
 */
public final class VampireFeaturesConfig {

    /**
     * Handles for the werewolf_silver section, assigned in the static block below rather than at
     * declaration. They are not final, but any outside access to them first runs class
     * initialization, and that runs the static block, so code outside this class never sees them
     * unset. Each handle reports its current setting through its get method. The two list defaults
     * are built with List.of, so they are immutable and hold only non-null strings.
     */
    public static ModConfigSpec.ConfigValue<List<? extends String>> SILVER_ITEM_LIST;
    /**
     * Every default entry of this list also appears among the defaults of SILVER_ITEM_LIST, so
     * with default settings a listed weapon is matched by both lists. The two lists are separate
     * settings, so editing one does not change the other.
     */
    public static ModConfigSpec.ConfigValue<List<? extends String>> SILVER_WEAPON_LIST;
    /**
     * Bounded double stored under werewolf_silver.silver_weapon_multiplier; the accepted range is
     * 1.0 to 10.0 inclusive and the default is 1.5.
     */
    public static ModConfigSpec.DoubleValue                         SILVER_WEAPON_MULTIPLIER;
    /**
     * Bounded int stored under werewolf_silver.silver_food_effect_duration and counted in ticks.
     * The lower bound 0 is allowed and means a zero-length duration; the upper bound 72000, at 20
     * ticks per second, is 3600 seconds, one hour.
     */
    public static ModConfigSpec.IntValue                            SILVER_FOOD_EFFECT_DURATION;
    /**
     * Stored in the celestial section under the key moon_buffs_enabled, a name that does not match
     * the field, so its full path is celestial.moon_buffs_enabled; the default is true.
     */
    public static ModConfigSpec.BooleanValue CELESTIAL_BUFFS_ENABLED;

    /**
     * Final and assigned exactly once, as the last statement of the static block. Every handle
     * above is defined on the same builder before build runs, so each one belongs to this spec.
     */
    public static final ModConfigSpec SPEC;

    static {
        // Local builder shared by every define call below. It tracks which section is currently
        // open, so the path a value receives depends on the push calls still in effect when it is
        // defined, not on the order of the field declarations.
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        // --- Werewolf Silver (requires Werewolves mod) ---
        builder.comment(
                "Werewolf Silver — requires the Werewolves mod.",
                "Use 'modid:item' to target a single item, or 'modid' alone to match every item from that mod."
        ).push("werewolf_silver");

        // Defined while werewolf_silver is open, so its path is werewolf_silver.silver_item_list.
        // Defaults are namespace:path strings grouped by namespace; the same path under different
        // namespaces, such as raw_silver, counts as distinct ids, and both word orders, such as
        // silver_boomerang and boomerang_silver, are listed separately. The element check only
        // tests that each entry is a String, so an entry with a typo, without a colon, or naming
        // an item that no loaded mod registers is still accepted by this check.
        SILVER_ITEM_LIST = builder
                .comment(
                        "Items that apply the Silver effect to a werewolf while held or worn.",
                        "The effect fades naturally once the item is removed."
                )
                .defineList(
                        "silver_item_list",
                        List.of(
                                // Dungeons and Combat — raw materials & blocks
                                "dungeons_and_combat:raw_silver",
                                "dungeons_and_combat:silver_ingot",
                                "dungeons_and_combat:silver_nugget",
                                "dungeons_and_combat:silver_ore",
                                "dungeons_and_combat:silver_deepslate_ore",
                                "dungeons_and_combat:silver_block",
                                "dungeons_and_combat:raw_silver_block",
                                // Dungeons and Combat — weapons
                                "dungeons_and_combat:silver_sword",
                                "dungeons_and_combat:silver_dagger",
                                "dungeons_and_combat:silver_spear",
                                "dungeons_and_combat:silver_lance",
                                // Dungeons and Combat — shield
                                "dungeons_and_combat:silver_shield",
                                // Dungeons and Combat — tools
                                "dungeons_and_combat:silver_pickaxe",
                                "dungeons_and_combat:silver_axe",
                                "dungeons_and_combat:silver_shovel",
                                "dungeons_and_combat:silver_hoe",
                                // Dungeons and Combat — armor
                                "dungeons_and_combat:silver_helmet",
                                "dungeons_and_combat:silver_chestplate",
                                "dungeons_and_combat:silver_leggings",
                                "dungeons_and_combat:silver_boots",
                                // Dungeons and Combat — food
                                "dungeons_and_combat:silver_carrot",
                                "dungeons_and_combat:silver_orange",
                                // Iron's Spellbooks — trinket
                                "irons_spellbooks:silver_ring",

                                // Samurai Dynasty
                                "samurai_dynasty:raw_silver",
                                "samurai_dynasty:silver_ingot",
                                "samurai_dynasty:silver_nugget",
                                "samurai_dynasty:silver_ore",
                                "samurai_dynasty:deepslate_silver_ore",
                                "samurai_dynasty:silver_block",
                                // Samurai Dynasty — white samurai armor (tier 0)
                                "samurai_dynasty:white_samurai_helmet",
                                "samurai_dynasty:white_samurai_chestplate",
                                "samurai_dynasty:white_samurai_leggings",
                                "samurai_dynasty:white_samurai_boots",
                                // Samurai Dynasty — white samurai armor (tier 1)
                                "samurai_dynasty:white_samurai_helmet_light",
                                "samurai_dynasty:white_samurai_chestplate_light",
                                "samurai_dynasty:white_samurai_leggings_light",
                                "samurai_dynasty:white_samurai_boots_light",
                                // Samurai Dynasty — white samurai armor (tier 2)
                                "samurai_dynasty:white_samurai_helmet_master",
                                "samurai_dynasty:white_samurai_chestplate_master",
                                "samurai_dynasty:white_samurai_leggings_master",
                                "samurai_dynasty:white_samurai_boots_master",

                                // Ice and Fire
                                "iceandfire:raw_silver",
                                "iceandfire:silver_ingot",
                                "iceandfire:silver_nugget",
                                "iceandfire:silver_pile",
                                "iceandfire:silver_ore",
                                "iceandfire:deepslate_silver_ore",
                                "iceandfire:silver_block",
                                "iceandfire:raw_silver_block",
                                // Ice and Fire — armor
                                "iceandfire:armor_silver_metal_helmet",
                                "iceandfire:armor_silver_metal_chestplate",
                                "iceandfire:armor_silver_metal_leggings",
                                "iceandfire:armor_silver_metal_boots",
                                // Ice and Fire — tools & weapons
                                "iceandfire:silver_sword",
                                "iceandfire:silver_axe",
                                "iceandfire:silver_pickaxe",
                                "iceandfire:silver_shovel",
                                "iceandfire:silver_hoe",

                                // Magistu Armory
                                "magistuarmory:silver_ingot",
                                // Magistu — medium shields
                                "magistuarmory:silver_heatershield",
                                "magistuarmory:silver_rondache",
                                "magistuarmory:silver_roundshield",
                                "magistuarmory:silver_target",
                                // Magistu — small shields
                                "magistuarmory:silver_buckler",
                                "magistuarmory:silver_tartsche",
                                // Magistu — large shields
                                "magistuarmory:silver_pavese",
                                "magistuarmory:silver_ellipticalshield",
                                "magistuarmory:silver_kiteshield",
                                // Magistu — short blades
                                "magistuarmory:silver_stylet",
                                "magistuarmory:silver_katzbalger",
                                // Magistu — polearms & pikes
                                "magistuarmory:silver_pike",
                                "magistuarmory:silver_ranseur",
                                "magistuarmory:silver_ahlspiess",
                                "magistuarmory:silver_chivalrylance",
                                // Magistu — long swords
                                "magistuarmory:silver_bastardsword",
                                "magistuarmory:silver_estoc",
                                "magistuarmory:silver_claymore",
                                "magistuarmory:silver_zweihander",
                                "magistuarmory:silver_flamebladedsword",
                                // Magistu — axes & halberds
                                "magistuarmory:silver_lochaberaxe",
                                "magistuarmory:silver_concavehalberd",
                                // Magistu — blunt & misc
                                "magistuarmory:silver_heavymace",
                                "magistuarmory:silver_heavywarhammer",
                                "magistuarmory:silver_lucernhammer",
                                "magistuarmory:silver_morgenstern",
                                "magistuarmory:silver_shortsword",
                                "magistuarmory:silver_chainmorgenstern",
                                "magistuarmory:silver_guisarme",

                                // Magistu Armory Addon — helmets
                                "magistuarmoryaddon:silvered_dark_bellows_maximilian_helmet",
                                "magistuarmoryaddon:silvered_dark_maximilian_helmet",
                                // Magistu Armory Addon — armor
                                "magistuarmoryaddon:silvered_dark_maximilian_chestplate",
                                "magistuarmoryaddon:silvered_dark_maximilian_boots",
                                "magistuarmoryaddon:silvered_dark_half_armor",
                                // Magistu Armory Addon — necklaces
                                "magistuarmoryaddon:silver_necklace_decoration",
                                "magistuarmoryaddon:silver_cross_necklace_decoration",

                                // Epic Knights Open Helms — silver helmets
                                "epicknights_open_helms:open_silvered_maximilian_helmet",
                                "epicknights_open_helms:open_silvered_dark_bellows_maximilian_helmet",

                                // Vampires Delight
                                "vampiresdelight:silver_knife",

                                // Create
                                "create:crushed_raw_silver",

                                // Too Many Bows
                                "too_many_bows:sharpshot_ring",

                                // Occultism
                                "occultism:raw_silver",
                                "occultism:silver_ingot",
                                "occultism:silver_nugget",
                                "occultism:silver_dust",
                                "occultism:silver_block",
                                "occultism:raw_silver_block",

                                // Spartan Weaponry Unofficial — thrown weapons
                                "spartan_weaponry_unofficial:boomerang_silver",
                                "spartan_weaponry_unofficial:silver_boomerang",
                                // Spartan Weaponry Unofficial — bows
                                "spartan_weaponry_unofficial:heavy_crossbow_silver_strengthened",
                                "spartan_weaponry_unofficial:longbow_silver_strengthened",
                                // Spartan Weaponry Unofficial — arrows
                                "spartan_weaponry_unofficial:silver_arrow",
                                // Spartan Weaponry Unofficial — axes
                                "spartan_weaponry_unofficial:silver_battle_hammer",
                                "spartan_weaponry_unofficial:silver_battleaxe",
                                // Spartan Weaponry Unofficial — daggers
                                "spartan_weaponry_unofficial:silver_dagger",
                                // Spartan Weaponry Unofficial — long weapons
                                "spartan_weaponry_unofficial:silver_flanged_mace",
                                "spartan_weaponry_unofficial:silver_glaive",
                                "spartan_weaponry_unofficial:silver_greatsword",
                                "spartan_weaponry_unofficial:silver_halberd",
                                "spartan_weaponry_unofficial:silver_javelin",
                                "spartan_weaponry_unofficial:javelin_silver",
                                "spartan_weaponry_unofficial:silver_katana",
                                "spartan_weaponry_unofficial:silver_lance",
                                // Spartan Weaponry Unofficial — swords
                                "spartan_weaponry_unofficial:silver_longsword",
                                "spartan_weaponry_unofficial:silver_parrying_dagger",
                                // Spartan Weaponry Unofficial — poles & blades
                                "spartan_weaponry_unofficial:silver_pike",
                                "spartan_weaponry_unofficial:silver_quarterstaff",
                                "spartan_weaponry_unofficial:silver_rapier",
                                "spartan_weaponry_unofficial:silver_saber",
                                "spartan_weaponry_unofficial:silver_scythe",
                                "spartan_weaponry_unofficial:silver_spear",
                                "spartan_weaponry_unofficial:silver_throwing_knife",
                                "spartan_weaponry_unofficial:throwing_knife_silver",
                                // Spartan Weaponry Unofficial — axe/blunt hybrids
                                "spartan_weaponry_unofficial:silver_tomahawk",
                                "spartan_weaponry_unofficial:tomahawk_silver",
                                "spartan_weaponry_unofficial:silver_warhammer",

                                // Spartan Shields Unofficial
                                "spartanshieldsunofficial:silver_ingot",
                                "spartanshieldsunofficial:silver_basic_shield",
                                "spartanshieldsunofficial:silver_tower_shield",

                                // Fantasy Armor — knight set
                                "fantasy_armor:silver_knight_helmet",
                                "fantasy_armor:silver_knight_chestplate",
                                "fantasy_armor:silver_knight_leggings",
                                "fantasy_armor:silver_knight_boots",

                                // HazenStuff
                                "hazennstuff:silver_scraps",

                                // Toxony
                                "toxony:silver_scrap",
                                "toxony:silver_steel_blend",
                                "toxony:silver_steel_ingot"
                        ),
                        o -> o instanceof String
                );

        // Defined right after the item list while the same werewolf_silver section is still open,
        // so its path is werewolf_silver.silver_weapon_list. It uses the same String-only element
        // check as the item list. Its defaults are a subset of the item defaults:
        // dungeons_and_combat:silver_sword is in both lists, while
        // dungeons_and_combat:silver_pickaxe and spartan_weaponry_unofficial:silver_arrow appear
        // only in the item list.
        SILVER_WEAPON_LIST = builder
                .comment("Weapons that deal amplified damage and apply the Silver effect on hit.")
                .defineList(
                        "silver_weapon_list",
                        List.of(
                                "dungeons_and_combat:silver_sword",
                                "dungeons_and_combat:silver_dagger",
                                "dungeons_and_combat:silver_spear",
                                "dungeons_and_combat:silver_lance",
                                "iceandfire:silver_sword",
                                "iceandfire:silver_axe",
                                // Magistu — short blades
                                "magistuarmory:silver_stylet",
                                "magistuarmory:silver_katzbalger",
                                // Magistu — polearms & pikes
                                "magistuarmory:silver_pike",
                                "magistuarmory:silver_ranseur",
                                "magistuarmory:silver_ahlspiess",
                                "magistuarmory:silver_chivalrylance",
                                // Magistu — long swords
                                "magistuarmory:silver_bastardsword",
                                "magistuarmory:silver_estoc",
                                "magistuarmory:silver_claymore",
                                "magistuarmory:silver_zweihander",
                                "magistuarmory:silver_flamebladedsword",
                                // Magistu — axes & halberds
                                "magistuarmory:silver_lochaberaxe",
                                "magistuarmory:silver_concavehalberd",
                                // Magistu — blunt & misc
                                "magistuarmory:silver_heavymace",
                                "magistuarmory:silver_heavywarhammer",
                                "magistuarmory:silver_lucernhammer",
                                "magistuarmory:silver_morgenstern",
                                "magistuarmory:silver_shortsword",
                                "magistuarmory:silver_chainmorgenstern",
                                "magistuarmory:silver_guisarme",
                                // Vampires Delight
                                "vampiresdelight:silver_knife",
                                // Spartan Weaponry Unofficial — thrown
                                "spartan_weaponry_unofficial:boomerang_silver",
                                "spartan_weaponry_unofficial:silver_boomerang",
                                // Spartan Weaponry Unofficial — bows
                                "spartan_weaponry_unofficial:heavy_crossbow_silver_strengthened",
                                "spartan_weaponry_unofficial:longbow_silver_strengthened",
                                // Spartan Weaponry Unofficial — axes
                                "spartan_weaponry_unofficial:silver_battle_hammer",
                                "spartan_weaponry_unofficial:silver_battleaxe",
                                // Spartan Weaponry Unofficial — daggers
                                "spartan_weaponry_unofficial:silver_dagger",
                                // Spartan Weaponry Unofficial — long weapons
                                "spartan_weaponry_unofficial:silver_flanged_mace",
                                "spartan_weaponry_unofficial:silver_glaive",
                                "spartan_weaponry_unofficial:silver_greatsword",
                                "spartan_weaponry_unofficial:silver_halberd",
                                "spartan_weaponry_unofficial:silver_javelin",
                                "spartan_weaponry_unofficial:javelin_silver",
                                "spartan_weaponry_unofficial:silver_katana",
                                "spartan_weaponry_unofficial:silver_lance",
                                // Spartan Weaponry Unofficial — swords
                                "spartan_weaponry_unofficial:silver_longsword",
                                "spartan_weaponry_unofficial:silver_parrying_dagger",
                                // Spartan Weaponry Unofficial — poles & blades
                                "spartan_weaponry_unofficial:silver_pike",
                                "spartan_weaponry_unofficial:silver_quarterstaff",
                                "spartan_weaponry_unofficial:silver_rapier",
                                "spartan_weaponry_unofficial:silver_saber",
                                "spartan_weaponry_unofficial:silver_scythe",
                                "spartan_weaponry_unofficial:silver_spear",
                                "spartan_weaponry_unofficial:silver_throwing_knife",
                                "spartan_weaponry_unofficial:throwing_knife_silver",
                                // Spartan Weaponry Unofficial — axe/blunt hybrids
                                "spartan_weaponry_unofficial:silver_tomahawk",
                                "spartan_weaponry_unofficial:tomahawk_silver",
                                "spartan_weaponry_unofficial:silver_warhammer"
                        ),
                        o -> o instanceof String
                );

        // The range uses inclusive bounds of 1.0 and 10.0. Because the lowest allowed value is
        // 1.0, used as the multiplier its comment describes it can never shrink damage below the
        // base amount. With the default, a base of 8.0 becomes 8.0 × 1.5 = 12.0, and at the cap it
        // becomes 80.0.
        SILVER_WEAPON_MULTIPLIER = builder
                .comment("Damage multiplier applied when a silver weapon hits a werewolf. [1.0 - 10.0]")
                .defineInRange("silver_weapon_multiplier", 1.5, 1.0, 10.0);

        // The default of 200 gives the 10 seconds named in the comment at 20 ticks per second. The
        // underscore in 72_000 is only a Java digit separator, so the bound equals 72000.
        SILVER_FOOD_EFFECT_DURATION = builder
                .comment(
                        "Duration (ticks) of the Silver effect when a werewolf eats a silver food item.",
                        "200 ticks = 10 seconds. [0 - 72000]"
                )
                .defineInRange("silver_food_effect_duration", 200, 0, 72_000);

        // Closes werewolf_silver before the next section opens. Without this pop, the celestial
        // section would be nested inside it, and the boolean's path would become
        // werewolf_silver.celestial.moon_buffs_enabled instead of celestial.moon_buffs_enabled.
        builder.pop();

        // --- Celestial moon events ---
        builder.comment("Enhanced Celestials moon events — requires the Enhanced Celestials mod.")
                .push("celestial");

        // The only value in the celestial section; define with a boolean default produces a
        // BooleanValue handle.
        CELESTIAL_BUFFS_ENABLED = builder
                .comment("Grant faction buffs during matching lunar events (Blood/Blue/Harvest/Super moons).")
                .define("moon_buffs_enabled", true);

        // Returns the builder to the root level so that no section is left open when build runs.
        builder.pop();

        // Runs only after both sections have been closed; any value defined on the builder after
        // this line would not be part of SPEC.
        SPEC = builder.build();
    }

    /**
     * The class holds only static state, so the private constructor keeps it from being
     * instantiated.
     */
    private VampireFeaturesConfig() {}
}
