/*
 * Declares the balance settings for the vampirism and Iron's Spells compatibility as one
 * ModConfigSpec. A static initializer defines every value under the vampirism_compat section with
 * its default and range, then builds SPEC, so each public field is assigned before SPEC exists.
 * The event handler calls get() each time an event fires, so the ranges clamped here bound every
 * number its arithmetic sees.
 */
package net.lantanex.warborncore.vampirism;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * All vampirism/Iron's Spells compatibility balance knobs.
 *
 * <p>Values are read live via {@code .get()}, so every change applies immediately
 * on config reload — no restart required.
 */
public final class VampireConfig {

    // ── Blood spell cost / requirement ───────────────────────────────────────
    public static ModConfigSpec.DoubleValue BLOOD_THRESHOLD;
    /**
     * Compared against current blood divided by max blood when a cooldown is added; a fraction at
     * or above this picks the high-blood multiplier, anything lower picks the low-blood one.
     */
    public static ModConfigSpec.DoubleValue HIGH_BLOOD_THRESHOLD;
    public static ModConfigSpec.DoubleValue HIGH_BLOOD_COOLDOWN_MULT;
    /**
     * The handler applies this whenever the blood fraction is under high_blood_threshold, so with
     * the defaults a vampire at 0.79 already gets 1.25.
     */
    public static ModConfigSpec.DoubleValue LOW_BLOOD_COOLDOWN_MULT;

    // ── Blood substitution cost mapping ──────────────────────────────────────
    public static ModConfigSpec.IntValue BLOOD_COST_MANA_FLOOR;
    /**
     * If this is below the floor, the handler raises it to the floor; with the two equal, the
     * ratio becomes a step: the maximum ratio at or above it, the minimum below it.
     */
    public static ModConfigSpec.IntValue BLOOD_COST_MANA_CEILING;
    /**
     * Between floor and ceiling the ratio is interpolated linearly: with floor 20, ceiling 140 and
     * an 80-mana spell, (80 - 20) / 120 = 0.5, so the ratio lies midway between min and max, and
     * blood cost is mana times ratio rounded up.
     */
    public static ModConfigSpec.DoubleValue BLOOD_COST_RATIO_MIN;
    /**
     * Equal to the minimum by default, so every spell pays 0.05 blood per mana: 80 mana costs 4
     * blood, 50 mana costs 3.
     */
    public static ModConfigSpec.DoubleValue BLOOD_COST_RATIO_MAX;
    /**
     * When false, blood is used only if the player's mana is below the cost, so a zero mana cost
     * never switches to blood.
     */
    public static ModConfigSpec.BooleanValue ALWAYS_USE_BLOOD_FOR_BLOOD_SPELLS;
    /**
     * Multiplied with the high or low blood multiplier: a well-fed vampire's 100-tick Blood-spell
     * cooldown becomes 100 × 0.85 × 2/3 ≈ 56.7, rounded to 57.
     */
    public static ModConfigSpec.DoubleValue VAMPIRE_BLOOD_SPELL_COOLDOWN_MULT;

    // ── Devour ───────────────────────────────────────────────────────────────
    public static ModConfigSpec.DoubleValue DEVOUR_MANA_MULTIPLIER;
    /**
     * Restored blood is damage times this, rounded, but at least 1 when the product is positive:
     * 3.2 damage gives 6.4, so 6 blood. Only hits within 40 game ticks of the Devour cast count.
     */
    public static ModConfigSpec.DoubleValue DEVOUR_BLOOD_RESTORE_MULTIPLIER;
    /**
     * Clamped at zero and cast to float before being passed along with the restored blood.
     */
    public static ModConfigSpec.DoubleValue DEVOUR_BLOOD_SATURATION;

    // ── Holy spell backlash / amplification ──────────────────────────────────
    public static ModConfigSpec.DoubleValue HOLY_BACKLASH_DAMAGE;
    /**
     * Scales Holy spell damage taken by a vampire player; if the caster is also a vampire, the
     * caster is then hurt by the amplified amount.
     */
    public static ModConfigSpec.DoubleValue HOLY_DAMAGE_MULTIPLIER;
    /**
     * Dealt as magic damage while the pre-cast handler cancels one of its six listed Holy spell
     * IDs.
     */
    public static ModConfigSpec.DoubleValue HOLY_UTILITY_PENALTY_DAMAGE;
    /**
     * The doubling is a fixed factor of 2 applied after any earlier change and skips every Player,
     * so vampire players get only holy_damage_multiplier.
     */
    public static ModConfigSpec.BooleanValue DOUBLE_HOLY_DAMAGE_TO_VAMPIRE_NPCS;

    // ── Ray of Siphoning ─────────────────────────────────────────────────────
    public static ModConfigSpec.DoubleValue RAY_BLOOD_RESTORE_MULTIPLIER;
    /**
     * With a positive restore multiplier, each damaging hit during Ray of Siphoning restores at
     * least 1 blood, even 0.4 damage at 1.0.
     */
    public static ModConfigSpec.DoubleValue RAY_BLOOD_SATURATION;

    public static final ModConfigSpec SPEC;

    static {
        ModConfigSpec.Builder b = new ModConfigSpec.Builder();

        b.comment(
                "Vampirism + Iron's Spells integration (soft dep — only active when both mods are loaded).",
                "All values take effect immediately on config reload."
        ).push("vampirism_compat");

        BLOOD_THRESHOLD = b
                .comment(
                        "Minimum blood fraction (0.0–1.0) required to cast a Blood-school spell.",
                        "Below this the cast is blocked entirely."
                ).defineInRange("blood_threshold", 0.3, 0.0, 1.0);

        HIGH_BLOOD_THRESHOLD = b
                .comment(
                        "Blood fraction considered 'well-fed'. At or above this level the vampire",
                        "gains faster spell cooldowns as a reward for maintaining their blood. [0.0-1.0]"
                ).defineInRange("high_blood_threshold", 0.8, 0.0, 1.0);

        HIGH_BLOOD_COOLDOWN_MULT = b
                .comment(
                        "Cooldown multiplier applied while well-fed. Values below 1.0 reduce cooldowns.",
                        "Example: 0.85 = 15% faster cooldowns. [0.1-2.0]"
                ).defineInRange("high_blood_cooldown_multiplier", 0.85, 0.1, 2.0);

        LOW_BLOOD_COOLDOWN_MULT = b
                .comment(
                        "Cooldown multiplier applied while blood-starved (below blood_threshold).",
                        "Values above 1.0 extend cooldowns. Example: 1.25 = 25% slower. [0.1-2.0]"
                ).defineInRange("low_blood_cooldown_multiplier", 1.25, 0.1, 2.0);

        BLOOD_COST_MANA_FLOOR = b
                .comment("Minimum mana cost used when mapping a Blood-school spell's mana cost to a blood cost ratio.")
                .defineInRange("blood_cost_mana_floor", 20, 0, Integer.MAX_VALUE);

        BLOOD_COST_MANA_CEILING = b
                .comment("Maximum mana cost used when mapping a Blood-school spell's mana cost to a blood cost ratio.")
                .defineInRange("blood_cost_mana_ceiling", 140, 1, Integer.MAX_VALUE);

        BLOOD_COST_RATIO_MIN = b
                .comment("Blood-per-mana ratio applied to spells at or below blood_cost_mana_floor.")
                .defineInRange("blood_cost_ratio_min", 0.05, 0.0, 5.0);

        BLOOD_COST_RATIO_MAX = b
                .comment("Blood-per-mana ratio applied to spells at or above blood_cost_mana_ceiling.")
                .defineInRange("blood_cost_ratio_max", 0.05, 0.0, 5.0);

        ALWAYS_USE_BLOOD_FOR_BLOOD_SPELLS = b
                .comment(
                        "When true, vampires always pay Blood-school mana cost with blood instead.",
                        "When false, blood is only substituted when current mana can't cover the full cost.",
                        "Ray of Siphoning, creative players, non-mana cast sources, and recasts are excluded."
                ).define("always_use_blood_for_blood_spells", false);

        VAMPIRE_BLOOD_SPELL_COOLDOWN_MULT = b
                .comment(
                        "Flat cooldown multiplier applied to every Blood-school spell cast by a vampire,",
                        "on top of the blood-level cooldown scaling above. [0.1-2.0]"
                ).defineInRange("vampire_blood_spell_cooldown_multiplier", 2.0 / 3.0, 0.1, 2.0);

        // The cast handler multiplies the event's mana cost by this and truncates to int: 100 mana
        // becomes 150, 33 becomes 49.
        DEVOUR_MANA_MULTIPLIER = b
                .comment("Mana cost multiplier for Devour when cast by a vampire. [1.0-10.0]")
                .defineInRange("devour_mana_multiplier", 1.5, 1.0, 10.0);

        DEVOUR_BLOOD_RESTORE_MULTIPLIER = b
                .comment("Blood restored to a vampire caster per point of actual health damage Devour delivers. [0.0-10.0]")
                .defineInRange("devour_blood_restore_multiplier", 2.0, 0.0, 10.0);

        DEVOUR_BLOOD_SATURATION = b
                .comment("Saturation used when restoring blood with Devour. [0.0-5.0]")
                .defineInRange("devour_blood_saturation", 0.6, 0.0, 5.0);

        // Used by the hunter backlash, which applies it as magic damage and shows a message when a
        // hunter casts a Blood-school spell.
        HOLY_BACKLASH_DAMAGE = b
                .comment("Magic damage dealt when a hunter attempts to cast a Blood-school spell. (8.0 = 4 hearts) [0.0-100.0]")
                .defineInRange("holy_backlash_damage", 8.0, 0.0, 100.0);

        HOLY_DAMAGE_MULTIPLIER = b
                .comment("Multiplier applied to incoming Holy-school spell damage against vampires. [1.0-10.0]")
                .defineInRange("holy_damage_multiplier", 1.5, 1.0, 10.0);

        HOLY_UTILITY_PENALTY_DAMAGE = b
                .comment(
                        "Magic damage dealt to a vampire who attempts to cast a non-damaging Holy utility spell",
                        "(angel_wing/fortify/wisp/haste/cleanse/sunbeam) — the cast is also cancelled. [0.0-100.0]"
                ).defineInRange("holy_utility_penalty_damage", 5.0, 0.0, 100.0);

        DOUBLE_HOLY_DAMAGE_TO_VAMPIRE_NPCS = b
                .comment("Whether Holy-school spell damage is doubled against Vampirism vampire NPCs (not players).")
                .define("double_holy_damage_to_vampire_npcs", true);

        RAY_BLOOD_RESTORE_MULTIPLIER = b
                .comment("Blood restored to a vampire caster per point of actual health damage Ray of Siphoning delivers. [0.0-10.0]")
                .defineInRange("ray_blood_restore_multiplier", 1.0, 0.0, 10.0);

        RAY_BLOOD_SATURATION = b
                .comment("Saturation used when restoring blood with Ray of Siphoning. [0.0-5.0]")
                .defineInRange("ray_blood_saturation", 0.5, 0.0, 5.0);

        // Closes the vampirism_compat section opened by push, so every key defined above is stored
        // under it.
        b.pop();
        SPEC = b.build();
    }
}
