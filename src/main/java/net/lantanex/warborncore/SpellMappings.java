package net.lantanex.warborncore;

import io.redspace.ironsspellbooks.api.spells.SpellRarity;

import java.util.Map;
import java.util.Set;

/**
 * Static lookup tables keyed by spell id. Pure data, no logic.
 */
public final class SpellMappings {

    /**
     * The private constructor stops instantiation, since the class exists only to hold its static
     * tables.
     */
    private SpellMappings() {
    }

    /** Spell ids that are disabled. */
    public static final Set<String> DISABLED = Set.of(
            "irons_spellbooks:frostwave",
            "hazennstuff:hydrobullet",
            "hazennstuff:water_bolt",
            "hazennstuff:razorblade_typhoon",
            "hazennstuff:trident_jetstream",
            "hazennstuff:horn_shell",
            "hazennstuff:syringe_barrage",
            "hazennstuff:call_forth_terraprisma",
            "irons_spellbooks:angel_wing",
            "irons_spellbooks:blaze_storm",
            "irons_spellbooks:black_hole",
            "irons_spellbooks:sunbeam",
            "irons_spellbooks:thunderstorm",
            "irons_spellbooks:firefly_swarm",
            "irons_spellbooks:scorch",
            "irons_spellbooks:earthquake",
            "irons_spellbooks:heat_surge",
            "irons_spellbooks:teleport",
            "hazennstuff:golden_shower",
            "hazennstuff:moonkissed",
            "hazennstuff:dazzling_obliteration",
            "wind_spellbooks:aeropic",
            "gametechbcs_spellbooks:nullflare",
            "gametechbcs_spellbooks:shatterpoint",
            "gametechbcs_spellbooks:aerial_collapse",
            "gametechbcs_spellbooks:ensnare",
            "gametechbcs_spellbooks:flames_reborn",
            "gametechbcs_spellbooks:meteor_storm",
            "gametechbcs_spellbooks:ashen_breath",
            "gametechbcs_spellbooks:lingering_strain",
            "gametechbcs_spellbooks:crimson_downpour",
            "gametechbcs_spellbooks:call_forth_the_dead_king",
            "gtbcs_geomancy_plus:solar_storm",
            "gtbcs_geomancy_plus:pillar_of_the_resounding_earth",
            "gtbcs_geomancy_plus:seismic_surf",
            "gtbcs_geomancy_plus:tremor_step",
            "gtbcs_geomancy_plus:geo_conductor",
            "spells_gone_wrong:nucreeper_strike",
            "spells_gone_wrong:shotgun_creeper",
            "irons_spellbooks:heartstop",
            "irons_spellbooks:pocket_dimension",
            "irons_spellbooks:telekinesis",
            "irons_spellbooks:sculk_tentacles",
            "irons_spellbooks:fang_swirl",
            "asterismarcanum:astral_gateway",
            "asterismarcanum:star_swarm",
            "asterismarcanum:celestial_tether",
            "aero_additions:feather_fall",
            "aero_additions:asphyxiate",
            "aero_additions:wind_shield",
            "gametechbcs_spellbooks:acid_rain",
            "iss_magicfromtheeast:bone_hands",
            "iss_magicfromtheeast:kitsune_pack",
            "iss_magicfromtheeast:cloud_ride",
            "iss_magicfromtheeast:jiangshi_invoke",
            "iss_magicfromtheeast:underworld_aid",
            "iss_magicfromtheeast:punishing_heaven",
            "wind_spellbooks:wind_blade",
            "tunes_n_tomes:grand_finale",
            "tunes_n_tomes:crescendo",
            "tunes_n_tomes:harmonic_aria",
            "tunes_n_tomes:sonata",
            "tunes_n_tomes:hymn_of_hope",
            "tunes_n_tomes:chord_blast"
    );

    /** Spell id → school id remap. */
    public static final Map<String, String> SCHOOL_REMAPS = Map.ofEntries(
            Map.entry("irons_spellbooks:shadow_slash",              "hazentouvelib:shadow"),
            Map.entry("irons_spellbooks:invisibility",              "hazentouvelib:shadow"),
            Map.entry("hazennstuff:umbrashift_barrage",             "hazentouvelib:shadow"),
            Map.entry("irons_spellbooks:touch_dig",                 "gtbcs_geomancy_plus:geo"),
            Map.entry("warborn_spell_core:taunt",                   "gtbcs_geomancy_plus:geo"),
            Map.entry("hazennstuff:arcane_cards",                   "hazentouvelib:shadow"),
            Map.entry("hazennstuff:soul_flame_bolt",                "iss_magicfromtheeast:spirit"),
            Map.entry("hazennstuff:soul_flaming_strike",            "iss_magicfromtheeast:spirit"),
            Map.entry("hazennstuff:prismatic_shift",                "irons_spellbooks:ender"),
            Map.entry("hazennstuff:terraprismic_barrage",           "hazentouvelib:cosmic"),
            Map.entry("hazennstuff:death_sentence",                 "irons_spellbooks:blood"),
            Map.entry("hazennstuff:shard_sword",                    "irons_spellbooks:blood"),
            Map.entry("hazennstuff:parry",                          "irons_spellbooks:eldritch"),
            Map.entry("irons_spellbooks:arcane_shackle",            "hazentouvelib:shadow"),
            Map.entry("asterismarcanum:piercing_light",             "hazentouvelib:cosmic"),
            Map.entry("asterismarcanum:silvery_barbs",              "hazentouvelib:cosmic"),
            Map.entry("asterismarcanum:starcutter",                 "hazentouvelib:cosmic"),
            Map.entry("asterismarcanum:starfire",                   "hazentouvelib:cosmic"),
            Map.entry("asterismarcanum:summon_lunar_moths",         "hazentouvelib:cosmic"),
            Map.entry("asterismarcanum:astral_echo",                "hazentouvelib:cosmic"),
            Map.entry("asterismarcanum:brightburst",                "hazentouvelib:cosmic"),
            Map.entry("asterismarcanum:luminous_beam",              "hazentouvelib:cosmic"),
            Map.entry("irons_spellbooks:throw",                     "aero_additions:wind"),
            Map.entry("wind_spellbooks:wind_jump",                  "aero_additions:wind"),
            Map.entry("wind_spellbooks:tornado",                    "aero_additions:wind"),
            Map.entry("wind_spellbooks:iron_slash",                 "aero_additions:wind"),
            Map.entry("wind_spellbooks:aeropic",                    "aero_additions:wind"),
            Map.entry("wind_spellbooks:almighty_push",              "aero_additions:wind"),
            Map.entry("wind_spellbooks:tailwind",                   "aero_additions:wind")
    );

    /**
     * Per-spell tuning values: cooldown, mana, power, maximum level and rarity.
     */
    public record SpellOverride(
            Double cooldown,
            Double mana,
            Double power,
            Integer maxLevel,
            SpellRarity rarity
    ) {}

    /** Spells with non-default cooldown / mana / power / level cap / rarity. */
    public static final Map<String, SpellOverride> OVERRIDES = Map.ofEntries(
            // ── hazennstuff ───────────────────────────────────────────────────────────────
            Map.entry("hazennstuff:evercomet_barrage", new SpellOverride(120.0,       4.00, 0.25, 1, SpellRarity.LEGENDARY)),
            Map.entry("hazennstuff:cosmic_bolt", new SpellOverride(45.0, 2.50, null, 3, SpellRarity.LEGENDARY)),
            Map.entry("hazennstuff:shooting_star", new SpellOverride(45.0, 2.50, null, 6, SpellRarity.LEGENDARY)),
            // ── wind_spellbooks ───────────────────────────────────────────────────────────
            Map.entry("wind_spellbooks:tornado",                new SpellOverride(null, null, null, 3, SpellRarity.LEGENDARY)),
            // ── irons_spellbooks / gametechbcs_spellbooks ─────────────────────────────────
            Map.entry("irons_spellbooks:oakskin",               new SpellOverride(null, null, null, 4, SpellRarity.UNCOMMON)),
            Map.entry("gametechbcs_spellbooks:spectral_blink", new SpellOverride(null, 2.00, 0.5, null, null)),
            Map.entry("irons_spellbooks:arcane_shackle",        new SpellOverride(null, 2.00, null, 1, SpellRarity.LEGENDARY)),
            Map.entry("irons_spellbooks:abyssal_shroud",        new SpellOverride(null, null, null, 1, null)),
            Map.entry("irons_spellbooks:chain_lightning",       new SpellOverride(null, null, null, 4, null)),
            // ── aero_additions ────────────────────────────────────────────────────────────
            Map.entry("aero_additions:dash",             new SpellOverride(8.00, null, null, null, null)),
            // ── gametechbcs_spellbooks ────────────────────────────────────────────────────
            Map.entry("gametechbcs_spellbooks:reversal", new SpellOverride(12.00, null, null, null, null)),
            // ── tunes_n_tomes ─────────────────────────────────────────────────────────────
            Map.entry("tunes_n_tomes:celestial_chant",   new SpellOverride(null, null, null, 2, null)),
            Map.entry("tunes_n_tomes:clamor_note",       new SpellOverride(null, null, null, 4, null)),
            Map.entry("tunes_n_tomes:fortissimo",        new SpellOverride(null, 1.90, null, 1, SpellRarity.EPIC)),
            Map.entry("tunes_n_tomes:piercing_solo",     new SpellOverride(80.0,   2.00, null, null, null)),
            Map.entry("tunes_n_tomes:rhapsody",          new SpellOverride(null, null, null, 3, null)),
            Map.entry("tunes_n_tomes:slumber_note",      new SpellOverride(16.00, 6.50, null, 1, SpellRarity.EPIC))
    );
}
