package net.lantanex.warborncore.vampirism;

import de.teamlapen.vampirism.api.VampirismAttachments;
import de.teamlapen.vampirism.api.entity.player.vampire.IDrinkBloodContext;
import de.teamlapen.vampirism.api.entity.player.vampire.IVampirePlayer;
import de.teamlapen.vampirism.api.entity.vampire.IVampireMob;

import io.redspace.ironsspellbooks.api.events.SpellCooldownAddedEvent;
import io.redspace.ironsspellbooks.api.events.SpellHealEvent;
import io.redspace.ironsspellbooks.api.events.SpellOnCastEvent;
import io.redspace.ironsspellbooks.api.events.SpellPreCastEvent;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.SchoolType;
import io.redspace.ironsspellbooks.damage.SpellDamageSource;

import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingHealEvent;

/**
 * All event-driven vampirism behaviour for the Iron's Spells compat layer.
 *
 * <h3>Vampire rules</h3>
 * <ol>
 *   <li><b>Blood school (mana spells):</b> pays with blood instead of mana when configured or when
 *       mana is insufficient; the cast is blocked if blood can't cover the cost; Ray of Siphoning
 *       damage restores blood.</li>
 *   <li><b>Holy school damaging spells:</b> deal more damage to vampires; a vampire caster takes
 *       the dealt Holy damage as well.</li>
 *   <li><b>Holy school healing spells:</b> converted to damage (same amount, 1:1).</li>
 *   <li><b>Holy school utility spells (non-damaging):</b> cannot be cast; deal damage to caster.</li>
 *   <li><b>Devour:</b> costs more mana; damage dealt shortly after the cast restores blood.</li>
 *   <li><b>Cooldowns:</b> scaled by blood level, with an extra multiplier for Blood-school spells.</li>
 * </ol>
 *
 * <h3>Hunter rules</h3>
 * <ol>
 *   <li><b>Blood school:</b> casting is blocked and backfires via magic damage.</li>
 * </ol>
 */
public final class VampireCompatHandler {

    // ─── Holy utility spells vampires cannot cast ────────────────────────────

    /** Holy spells that are non-damaging utility/buff/defence casts – vampires cannot cast these. */
    private static final Set<String> HOLY_UTILITY_SPELLS = Set.of(
            "irons_spellbooks:angel_wing",
            "irons_spellbooks:fortify",
            "irons_spellbooks:wisp",
            "irons_spellbooks:haste",
            "irons_spellbooks:cleanse",
            "irons_spellbooks:sunbeam"
    );

    // ─── State for Devour ────────────────────────────────────────────────────

    /**
     * Tracks which vampire players just cast Devour and the game-time of last cast.
     * Any damage they deal within DEVOUR_HIT_WINDOW ticks converts to blood restoration.
     */
    private static final ConcurrentHashMap<UUID, Long> pendingDevourCasts = new ConcurrentHashMap<>();
    private static final int DEVOUR_HIT_WINDOW = 40; // 2 seconds

    /**
     * A one-shot Holy heal conversion for a vampire. Provenance (expected amount + the server
     * tick it was recorded in) is verified before cancelling a matching {@link LivingHealEvent}.
     */
    private record PendingHeal(float amount, int tick) {}

    /** Holy heals recorded for vampire players, keyed by player UUID. Checked by {@link #onLivingHeal}. */
    private static final ConcurrentHashMap<UUID, PendingHeal> pendingHolyHeals = new ConcurrentHashMap<>();

    // ─── Event handlers ──────────────────────────────────────────────────────

    /**
     * Vampire blood-magic restriction + Holy-utility prevention, fired before mana deduction.
     */
    @SubscribeEvent
    public static void onSpellPreCast(SpellPreCastEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        SchoolType school = event.getSchoolType();

        if (isVampire(player)) {
            // Prevent vampires from using non-damaging Holy utility spells
            if (school == SchoolRegistry.HOLY.get() && HOLY_UTILITY_SPELLS.contains(event.getSpellId())) {
                event.setCanceled(true);
                player.hurt(player.level().damageSources().magic(), VampireConfig.HOLY_UTILITY_PENALTY_DAMAGE.get().floatValue());
                player.displayClientMessage(Component.literal("\u00a74Your vampire nature rejects this holy rite!"), true);
                return;
            }

            // Ensure vampires can cover blood costs before mana is deducted.
            if (school == SchoolRegistry.BLOOD.get() && isResourceReplacementCandidate(player, event.getSpellId(), event.getCastSource())) {
                // The pre-cast check prices the spell from the registry at its level.
                // onSpellOnCast prices it from the event's cost, which may already include the
                // Devour multiplier, so the two amounts can differ.
                int manaCost = resolveManaCost(event.getSpellId(), event.getSpellLevel());
                if (usesBlood(player, manaCost)) {
                    int bloodCost = calculateBloodCost(manaCost);
                    // A cast is blocked only when blood can't cover the cost. No blood is taken
                    // here; onSpellOnCast drains it.
                    if (bloodCost > getBloodLevel(player)) {
                        event.setCanceled(true);
                        player.displayClientMessage(Component.literal("\u00a74Your blood is too thin to fuel this spell!"), true);
                    }
                }
            }
        }

        // This is checked apart from the vampire branch, so a player with both vampire and hunter
        // levels above zero gets both sets of rules.
        if (isHunter(player) && school == SchoolRegistry.BLOOD.get()) {
            event.setCanceled(true);
            applyBacklash(player, "\u00a73A hunter's resolve rejects the dark blood arts!");
        }
    }

    /**
     * Vampire Blood-cost substitution + Devour flag + hunter backfire.
     *
     * <p>Uses the mana cost carried by the event and zeroes it when blood is paid instead.</p>
     */
    @SubscribeEvent
    public static void onSpellOnCast(SpellOnCastEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        SchoolType school = event.getSchoolType();

        if (isVampire(player)) {
            // Devour: mark player so the resulting damage restores blood
            if ("irons_spellbooks:devour".equals(event.getSpellId())) {
                // Stores game time, not the server tick count, because onLivingDamage compares it
                // against getGameTime.
                pendingDevourCasts.put(player.getUUID(), player.level().getGameTime());
                // The int cast truncates: a 25-mana Devour at ×1.5 costs 37, not 37.5.
                event.setManaCost((int) (event.getManaCost() * VampireConfig.DEVOUR_MANA_MULTIPLIER.get()));
            }

            // Blood-school: pay with blood instead of mana when configured, or when mana is short.
            if (school == SchoolRegistry.BLOOD.get() && isResourceReplacementCandidate(player, event.getSpellId(), event.getCastSource())) {
                // A negative cost is treated as zero. A zero cost only reaches the blood path when
                // always-use is on, and then the blood cost is 0 and nothing is drained.
                int manaCost = Math.max(0, event.getManaCost());
                if (usesBlood(player, manaCost)) {
                    int bloodCost = calculateBloodCost(manaCost);
                    // Mana is zeroed only once blood has paid; a failed drain leaves the mana cost.
                    if (bloodCost != 0 && !drainBlood(player, bloodCost)) {
                        player.displayClientMessage(Component.literal("\u00a74Your blood is too thin to fuel this spell!"), true);
                    } else {
                        event.setManaCost(0);
                    }
                }
            }
        }

        if (isHunter(player) && school == SchoolRegistry.BLOOD.get()) {
            applyBacklash(player, "\u00a73A hunter's resolve rejects the dark blood arts!");
        }
    }

    /**
     * Holy healing converted to damage for vampires.
     * <ul>
     *   <li>A vampire caster healing another entity → takes the same amount as damage.</li>
     *   <li>A vampire player being healed → takes the same amount as damage.</li>
     * </ul>
     * The healed vampire's heal is recorded so {@link #onLivingHeal} can cancel it.
     */
    @SubscribeEvent
    public static void onSpellHeal(SpellHealEvent event) {
        if (event.getSchoolType() != SchoolRegistry.HOLY.get()) return;
        float healAmount = event.getHealAmount();
        // NaN, infinite, zero or negative heals are ignored, so they cause no damage and leave no
        // cancel entry.
        if (!Float.isFinite(healAmount) || healAmount <= 0f) return;

        LivingEntity caster = event.getEntity();
        LivingEntity target = event.getTargetEntity();
        if (caster.level().isClientSide() || target == null) return;

        // Vampire caster heals someone else — deal same damage to the caster.
        if (caster != target && caster instanceof ServerPlayer casterPlayer && isVampire(casterPlayer)) {
            casterPlayer.hurt(casterPlayer.level().damageSources().magic(), healAmount);
        }

        // Target is a vampire player — convert heal to damage and pre-seed the cancel guard.
        if (target instanceof ServerPlayer targetPlayer && isVampire(targetPlayer)) {
            targetPlayer.hurt(targetPlayer.level().damageSources().magic(), healAmount);
            // Pre-seed so onLivingHeal cancels the matching heal in this tick.
            pendingHolyHeals.put(targetPlayer.getUUID(), new PendingHeal(healAmount, serverTick(targetPlayer)));
        }
    }

    /**
     * Cancels {@link LivingHealEvent} for vampire players when a matching Holy heal was seen in
     * {@link #onSpellHeal}. Clears the provenance immediately after use (one-shot, current tick only).
     */
    @SubscribeEvent
    public static void onLivingHeal(LivingHealEvent event) {
        if (event.getEntity().level().isClientSide()) return;
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        PendingHeal pending = pendingHolyHeals.get(player.getUUID());
        if (pending == null) return;

        int tick = serverTick(player);
        // An entry from an earlier tick is stale. It is dropped and this heal is let through, so a
        // recorded heal cancels at most one heal, and only in its own tick.
        if (pending.tick() != tick) {
            // The two-argument remove deletes only this exact record, so an entry put meanwhile by
            // onSpellHeal survives.
            pendingHolyHeals.remove(player.getUUID(), pending);
            return;
        }
        // The amount must match the recorded heal within 1e-4. An unrelated heal of another size
        // in the same tick passes and keeps the entry.
        if (Math.abs(pending.amount() - event.getAmount()) <= 1.0E-4F) {
            pendingHolyHeals.remove(player.getUUID(), pending);
            event.setCanceled(true); // Unlike LivingDamageEvent, LivingHealEvent is cancellable.
        }
    }

    /**
     * Adjusts incoming Holy spell damage against vampires and handles vampire casters.
     *
     * <ul>
     *   <li>Vampire player takes Holy damage → amplified by holy_damage_multiplier.</li>
     *   <li>Vampirism vampire NPC takes Holy damage → doubled when
     *       double_holy_damage_to_vampire_npcs is enabled.</li>
     *   <li>Vampire caster deals Holy damage → takes the same damage.</li>
     *   <li>Vampire casts Ray of Siphoning → blood restored.</li>
     *   <li>Vampire casts Devour → blood restored.</li>
     * </ul>
     */
    @SubscribeEvent
    public static void onLivingDamage(LivingDamageEvent.Pre event) {
        if (event.getEntity().level().isClientSide()) return;

        boolean holy = isHolySpellDamage(event.getSource());

        // Vampire victim — amplify holy damage.
        if (event.getEntity() instanceof ServerPlayer victim) {
            if (isVampire(victim) && holy) {
                event.setNewDamage(event.getNewDamage()
                        * VampireConfig.HOLY_DAMAGE_MULTIPLIER.get().floatValue());
            }
        }

        // Holy spell deals more damage to Vampirism vampire NPCs when configured.
        if (holy && VampireConfig.DOUBLE_HOLY_DAMAGE_TO_VAMPIRE_NPCS.get()
                && !(event.getEntity() instanceof Player)
                && event.getEntity() instanceof IVampireMob) {
            // Players are excluded, so this ×2 never stacks with the player multiplier above.
            event.setNewDamage(event.getNewDamage() * 2.0f);
        }

        // Read after both multipliers, so reflection and blood restore use the amplified amount.
        float actualDamage = event.getNewDamage();
        if (actualDamage <= 0.0f) return;

        ServerPlayer caster = getCasterPlayer(event.getSource());
        if (caster == null || !isVampire(caster)) {
            return;
        }

        if (holy) {
            // Reflect Holy damage dealt by a vampire back onto them.
            caster.hurt(caster.level().damageSources().magic(), actualDamage);
            return;
        }

        // Ray of Siphoning: any non-Holy damage source with the spell active restores blood.
        MagicData magic = MagicData.getPlayerMagicData(caster);
        // Ray takes precedence over Devour and returns before the Devour entry is read or expired.
        if (magic != null && "irons_spellbooks:ray_of_siphoning".equals(magic.getCastingSpellId())) {
            restoreBlood(caster, proportionalRestore(actualDamage, VampireConfig.RAY_BLOOD_RESTORE_MULTIPLIER.get()), VampireConfig.RAY_BLOOD_SATURATION.get());
            return;
        }

        // Devour: damage dealt by vampire within the window → blood restored
        Long castTime = pendingDevourCasts.get(caster.getUUID());
        if (castTime != null) {
            // The window is inclusive: a hit exactly 40 game ticks after the cast still restores
            // blood. Entries are only cleared lazily here, by the first vampire hit after the
            // window.
            if (caster.level().getGameTime() - castTime <= DEVOUR_HIT_WINDOW) {
                restoreBlood(caster, proportionalRestore(actualDamage, VampireConfig.DEVOUR_BLOOD_RESTORE_MULTIPLIER.get()), VampireConfig.DEVOUR_BLOOD_SATURATION.get());
            } else {
                pendingDevourCasts.remove(caster.getUUID());
            }
        }
    }

    /**
     * Scales vampire spell cooldowns: the high-blood multiplier applies at or above
     * high_blood_threshold, the low-blood multiplier below it, and Blood-school spells
     * get an additional flat multiplier.
     */
    @SubscribeEvent
    public static void onSpellCooldown(SpellCooldownAddedEvent.Pre event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        IVampirePlayer vp = getVampirePlayer(player);
        if (vp == null) return;

        int maxBlood = vp.getBloodStats().getMaxBlood();
        if (maxBlood <= 0) return;
        // Example: 16 of 20 blood gives 0.8, which meets the 0.8 default and gets the high-blood
        // multiplier.
        double fraction = (double) vp.getBloodLevel() / maxBlood;

        double mult = fraction >= VampireConfig.HIGH_BLOOD_THRESHOLD.get()
                ? VampireConfig.HIGH_BLOOD_COOLDOWN_MULT.get()
                : VampireConfig.LOW_BLOOD_COOLDOWN_MULT.get();

        if (event.getSpell() != null && event.getSpell().getSchoolType() == SchoolRegistry.BLOOD.get()) {
            mult *= VampireConfig.VAMPIRE_BLOOD_SPELL_COOLDOWN_MULT.get();
        }

        // Example: a 100-tick cooldown on a Blood-school spell for a well-fed vampire gives 100 ×
        // 0.85 × 2/3 ≈ 56.67, rounded to 57.
        event.setEffectiveCooldown((int) Math.round(event.getEffectiveCooldown() * mult));
    }

    // ─── Helpers ─────────────────────────────────────────────────────────────

    private static boolean isResourceReplacementCandidate(ServerPlayer player, String spellId, CastSource castSource) {
        // Ray of Siphoning is excluded from blood payment. Creative players and cast sources that
        // consume no mana never pay.
        return !player.isCreative()
                && spellId != null
                && !"irons_spellbooks:ray_of_siphoning".equals(spellId)
                && castSource != null
                && castSource.consumesMana();
    }

    private static int resolveManaCost(String spellId, int spellLevel) {
        if (spellId == null) return 0;
        AbstractSpell spell = SpellRegistry.getSpell(spellId);
        return spell == null ? 0 : spell.getManaCost(spellLevel);
    }

    private static boolean usesBlood(ServerPlayer player, int manaCost) {
        // Always-use short-circuits before the zero-cost check.
        if (VampireConfig.ALWAYS_USE_BLOOD_FOR_BLOOD_SPELLS.get()) return true;
        if (manaCost <= 0) return false;

        MagicData magic = MagicData.getPlayerMagicData(player);
        float currentMana = magic == null ? 0.0f : magic.getMana();
        // The epsilon lets mana exactly equal to the cost count as enough. Non-finite mana always
        // forces blood.
        return !Float.isFinite(currentMana) || currentMana + 0.0001f < manaCost;
    }

    private static int calculateBloodCost(int manaCost) {
        if (manaCost <= 0) return 0;

        int floor = VampireConfig.BLOOD_COST_MANA_FLOOR.get();
        // The ceiling is raised to at least the floor, so the divisor below is never negative.
        double ceiling = Math.max(floor, VampireConfig.BLOOD_COST_MANA_CEILING.get());
        double minRatio = VampireConfig.BLOOD_COST_RATIO_MIN.get();
        double maxRatio = VampireConfig.BLOOD_COST_RATIO_MAX.get();

        double ratio;
        if (ceiling <= floor) {
            // When floor equals ceiling, the ratio becomes a step at that cost instead of a
            // division by zero.
            ratio = manaCost >= ceiling ? maxRatio : minRatio;
        } else {
            // Linear interpolation clamped to 0..1. Example: floor 20, ceiling 140, ratios 0.05 to
            // 0.25, 80 mana gives normalized 0.5, ratio 0.15, cost 12.
            double normalized = Math.max(0.0, Math.min(1.0, (manaCost - floor) / (ceiling - floor)));
            ratio = minRatio + ((maxRatio - minRatio) * normalized);
        }

        // Rounded up, so a positive cost with a positive ratio always costs at least 1 blood.
        // Example: 50 mana × 0.05 = 2.5 gives 3. The tiny margin keeps floating-point error from
        // rounding a whole cost up, so 80 × 0.15 costs 12, not 13.
        return (int) Math.ceil(manaCost * ratio - 1.0E-9);
    }

    private static int proportionalRestore(float actualDamage, double multiplier) {
        double scaled = actualDamage * Math.max(0.0, multiplier);
        // Any positive amount restores at least 1; for example, 0.3 damage × 1.0 rounds to 0 but
        // yields 1. A negative multiplier counts as 0.
        return scaled > 0 ? Math.max(1, (int) Math.round(scaled)) : 0;
    }

    private static boolean isVampire(Player player) {
        try {
            // Any exception while reading the attachment reads as "not a vampire", so handlers
            // skip the player rather than fail the event.
            if (!player.hasData(VampirismAttachments.VAMPIRE_PLAYER.get())) return false;
            return player.getData(VampirismAttachments.VAMPIRE_PLAYER.get()).getLevel() > 0;
        } catch (Exception e) { return false; }
    }

    private static boolean isHunter(Player player) {
        try {
            if (!player.hasData(VampirismAttachments.HUNTER_PLAYER.get())) return false;
            return player.getData(VampirismAttachments.HUNTER_PLAYER.get()).getLevel() > 0;
        } catch (Exception e) { return false; }
    }

    private static IVampirePlayer getVampirePlayer(Player player) {
        try {
            if (!player.hasData(VampirismAttachments.VAMPIRE_PLAYER.get())) return null;
            IVampirePlayer vp = player.getData(VampirismAttachments.VAMPIRE_PLAYER.get());
            // Level 0 counts as not a vampire, matching isVampire, so blood helpers treat such
            // players as having no blood.
            return vp.getLevel() > 0 ? vp : null;
        } catch (Exception e) { return null; }
    }

    private static int getBloodLevel(Player player) {
        IVampirePlayer vp = getVampirePlayer(player);
        return vp == null ? 0 : vp.getBloodLevel();
    }

    private static boolean drainBlood(Player player, int units) {
        if (units <= 0) return true;
        IVampirePlayer vp = getVampirePlayer(player);
        return vp != null && vp.useBlood(units, false);
    }

    private static void restoreBlood(Player player, int units, double saturation) {
        if (units <= 0) return;
        IVampirePlayer vp = getVampirePlayer(player);
        if (vp != null) {
            // The drink context reports no source entity, item, block state or position.
            vp.drinkBlood(units, (float) Math.max(0.0, saturation), new IDrinkBloodContext() {
                @Override public Optional<LivingEntity> getEntity() { return Optional.empty(); }
                @Override public Optional<ItemStack> getStack()     { return Optional.empty(); }
                @Override public Optional<BlockState> getBlockState(){ return Optional.empty(); }
                @Override public Optional<BlockPos> getBlockPos()   { return Optional.empty(); }
            });
        }
    }

    private static void applyBacklash(ServerPlayer player, String message) {
        player.hurt(player.level().damageSources().magic(),
                VampireConfig.HOLY_BACKLASH_DAMAGE.get().floatValue());
        player.displayClientMessage(Component.literal(message), true);
    }

    private static boolean isHolySpellDamage(DamageSource source) {
        // Spell damage is judged by the spell's school. Other sources are judged by the Holy
        // damage type, or by a "holy" message-id substring if that lookup throws.
        if (source instanceof SpellDamageSource spellSource)
            return spellSource.spell().getSchoolType() == SchoolRegistry.HOLY.get();
        try {
            return source.is(SchoolRegistry.HOLY.get().getDamageType());
        } catch (Exception ignored) {
            return source.getMsgId().contains("holy");
        }
    }

    private static ServerPlayer getCasterPlayer(DamageSource source) {
        Entity e = source.getEntity();
        // The source entity is checked before the direct entity, so the owner of a projectile
        // counts as the caster.
        if (e instanceof ServerPlayer sp) return sp;
        e = source.getDirectEntity();
        if (e instanceof ServerPlayer sp) return sp;
        return null;
    }

    private static int serverTick(ServerPlayer player) {
        return player.getServer() == null ? player.tickCount : player.getServer().getTickCount();
    }
}
