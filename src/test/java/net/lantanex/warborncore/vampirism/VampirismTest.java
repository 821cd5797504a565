/*
 * Exercises the vampirism integration from the outside: blood and holy rules around spell casting,
 * holy heals and holy damage, blood drawn by devour and ray of siphoning, cooldown scaling, bat
 * particles, skill-taught spells, faction spell-power bonuses, silver, the blood bag curio and
 * moon buffs. Helpers register test spells, items and attributes only when their id is missing, so
 * tests can share ids. Each check makes fresh players with p(faction, level), so state on one
 * player never leaks into another. Config values changed inside a test are put back in finally
 * blocks because the config is shared by every test.
 */
package net.lantanex.warborncore.vampirism;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import de.teamlapen.vampirism.api.VampirismAttachments;
import de.teamlapen.vampirism.api.VampirismRegistries;
import de.teamlapen.vampirism.api.entity.player.actions.IAction;
import de.teamlapen.vampirism.api.entity.player.skills.ISkill;
import de.teamlapen.vampirism.api.entity.player.vampire.IVampirePlayer;
import de.teamlapen.vampirism.api.entity.vampire.IVampireMob;
import de.teamlapen.vampirism.config.VampirismConfig;
import de.teamlapen.vampirism.entity.factions.FactionPlayerHandler;
import de.teamlapen.vampirism.entity.player.vampire.VampirePlayer;
import dev.corgitaco.enhancedcelestials.EnhancedCelestials;
import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.events.SpellHealEvent;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.SchoolType;
import io.redspace.ironsspellbooks.damage.SpellDamageSource;
import net.lantanex.warborncore.TestGame;
import net.lantanex.warborncore.vampirism.item.BloodBagItem;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import sfiomn.legendarysurvivaloverhaul.api.temperature.TemperatureUtil;
import top.theillusivec4.curios.api.CuriosApi;

class VampirismTest {
    /**
     * Faction ids handed to FactionPlayerHandler.join; elsewhere null is passed for a player with
     * no faction.
     */
    static final String VAMP = "vampirism:vampire", HUNTER = "vampirism:hunter", WOLF = "werewolves:werewolf";

    @BeforeAll
    static void start() {
        TestGame.start();
    }

    /**
     * Minimal spell whose id, school, mana cost, cooldown and cast type are all fixed by the
     * constructor, with a cast time of 100.
     */
    static final class TestSpell extends AbstractSpell {
        final ResourceLocation id;
        final DefaultConfig cfg;
        final CastType type;

        TestSpell(String id, Supplier<SchoolType> school, int mana, double cooldown, CastType type) {
            this.id = ResourceLocation.parse(id);
            this.type = type;
            baseManaCost = mana;
            castTime = 100;
            // The school supplier is resolved here, when the spell is built, so the school
            // registry must already be filled.
            cfg = new DefaultConfig().setSchoolResource(school.get().getId()).setCooldownSeconds(cooldown);
        }

        public ResourceLocation getSpellResource() { return id; }
        public DefaultConfig getDefaultConfig() { return cfg; }
        public CastType getCastType() { return type; }
    }

    /**
     * An action with no behaviour of its own; batActionSendsParticles shows that this class
     * produces particles while an anonymous action does not.
     */
    static class BatVampireAction implements IAction<IVampirePlayer> {}

    /**
     * A bare living entity marked IVampireMob, used to check how holy damage treats vampires that
     * are not players.
     */
    static class VampireMob extends LivingEntity implements IVampireMob {
        VampireMob() { super(new EntityType<>(null, 1, 1), TestGame.LEVEL); }
    }

    static <T> Holder<T> reg(Registry<T> r, String id, Supplier<? extends T> v) {
        ResourceLocation k = ResourceLocation.parse(id);
        // getHolder yields a reference holder; the map widens it to Holder<T> so orElseGet can
        // return the freshly registered one. The supplier runs only when the id is missing, so the
        // first registration's arguments stick: a later call with the same id and different costs
        // gets back the earlier spell.
        return r.getHolder(k).<Holder<T>>map(h -> h).orElseGet(() -> r.register(k, v.get()));
    }

    /** An entry that a loaded mod's stand-in registered at start. */
    static <T> Holder<T> got(Registry<T> r, String id) {
        // Throws when the id is absent, so a test fails at once instead of registering a blank
        // entry as reg would.
        return r.getHolder(ResourceLocation.parse(id)).orElseThrow();
    }

    static AbstractSpell spell(String id, Supplier<SchoolType> school, int mana, double cd, CastType t) {
        return reg(SpellRegistry.REGISTRY, id, () -> new TestSpell(id, school, mana, cd, t)).value();
    }

    /**
     * Same as the five-argument form with an instant cast type.
     */
    static AbstractSpell spell(String id, Supplier<SchoolType> school, int mana, double cd) {
        return spell(id, school, mana, cd, CastType.INSTANT);
    }

    static boolean cast(AbstractSpell s, Player p) {
        // Casts at spell level 1 from the spellbook in the main hand, with no item stack; the
        // boolean result says whether the cast started.
        return s.attemptInitiateCast(ItemStack.EMPTY, 1, p.level(), p, CastSource.SPELLBOOK, true, "mainhand");
    }

    static ServerPlayer p(String faction, int level) {
        return join(TestGame.player(), faction, level);
    }

    static ServerPlayer join(ServerPlayer p, String faction, int level) {
        FactionPlayerHandler.join(p, faction, level);
        return p;
    }

    /**
     * Casts the attachment to VampirePlayer so tests can read and set blood, maxBlood and skills
     * directly.
     */
    static VampirePlayer vp(Player p) { return (VampirePlayer) p.getData(VampirismAttachments.VAMPIRE_PLAYER.get()); }
    static MagicData md(Player p) { return MagicData.getPlayerMagicData(p); }
    /**
     * Joins every chat message into one string, so contains checks match text from any of them.
     */
    static String msg(Player p) { return p.messages.stream().map(Component::getString).collect(Collectors.joining()); }

    static void tickAt(Player p, int tick) {
        // Places tickCount one below the requested tick and runs a single tick, so a test can
        // reach tick 20, 80 or 100 without ticking through the earlier ones.
        p.tickCount = tick - 1;
        p.tick();
    }

    static Holder<Attribute> attr(String id) {
        // Registers a ranged attribute with default 1 and range 0 to 10 when no entry exists under
        // the id yet.
        return reg(BuiltInRegistries.ATTRIBUTE, id, () -> new RangedAttribute(id, 1, 0, 10));
    }

    static ItemStack stack(String id, Item.Properties props) {
        // A plain item with no behaviour of its own; the properties only take effect the first
        // time the id is registered.
        return new ItemStack(reg(BuiltInRegistries.ITEM, id, () -> new Item(props)).value());
    }

    static ItemStack stack(String id) { return stack(id, new Item.Properties()); }

    static void holyHeal(LivingEntity caster, LivingEntity target, float amount) {
        // Posts a holy-school SpellHealEvent straight onto the event bus, as a holy heal from
        // caster to target would.
        NeoForge.EVENT_BUS.post(new SpellHealEvent(caster, target, amount, SchoolRegistry.HOLY.get()));
    }

    static int amp(Player p, Holder<MobEffect> e) {
        MobEffectInstance i = p.getEffect(e);
        // Returns -1 when the effect is absent, so one integer assertion covers both absence and
        // level.
        return i == null ? -1 : i.getAmplifier();
    }

    @Test
    void sunRebalanceWritesVampirismBalance() {
        VampirismConfig.Balance b = VampirismConfig.BALANCE;
        // Checks the sun-related values written into Vampirism's balance config at startup, in one
        // list comparison.
        assertEquals(List.of(true, 8.0, 2.0, 0.25, 0.1, false, 6, 6, 0.075), List.of(b.vpFireResistanceReplace.get(),
                b.vpSundamage.get(), b.vpFireVulnerabilityMod.get(), b.vpSpeedMaxMod.get(), b.vpAttackSpeedMaxMod.get(),
                b.vaTeleportEnabled.get(), b.vpNaturalArmorBaseValue.get(), b.vpNaturalArmorIncrease.get(), b.vsSpeedBoost.get()));
    }

    @Test
    void preCastBlocksHolyUtilityThinBloodAndHunters() {
        ServerPlayer v = p(VAMP, 5);
        // A vampire casting the holy fortify spell is blocked, drops from 20 to 15 health and is
        // told about the holy rite.
        assertFalse(cast(spell("irons_spellbooks:fortify", SchoolRegistry.HOLY, 10, 1), v));
        assertEquals(15f, v.getHealth());
        assertTrue(msg(v).contains("holy rite"));
        AbstractSpell blood = spell("test:precast_blood", SchoolRegistry.BLOOD, 40, 1);
        ServerPlayer thin = p(VAMP, 5);
        vp(thin).blood = 1;
        md(thin).setMana(0);
        // With 1 blood and no mana a 40-mana blood spell is refused, and the blood is left
        // untouched.
        assertFalse(cast(blood, thin));
        assertEquals(1, vp(thin).blood);
        assertTrue(msg(thin).contains("too thin"));
        ServerPlayer h = p(HUNTER, 5);
        // A hunter casting a blood spell is blocked, drops from 20 to 12 health, keeps all 100
        // mana and gets a hunter's resolve message.
        assertFalse(cast(blood, h));
        assertEquals(12f, h.getHealth());
        assertEquals(100f, md(h).getMana());
        assertTrue(msg(h).contains("hunter's resolve"));
    }

    @Test
    void onCastDevourCostBloodPaymentAndHunterBacklash() {
        ServerPlayer v = p(VAMP, 5), target = TestGame.player();
        vp(v).blood = 10;
        assertTrue(cast(spell("irons_spellbooks:devour", SchoolRegistry.BLOOD, 25, 0), v));
        // Devour (cost 25) leaves the vampire at 63 of 100 mana; the 3-damage hit that follows
        // gives 6 blood, taking 10 to 16.
        assertEquals(63f, md(v).getMana());
        target.hurt(v.damageSources().mobAttack(v), 3);
        assertEquals(16, vp(v).blood);
        double devourMult = VampireConfig.DEVOUR_MANA_MULTIPLIER.get();
        try {
            // With the devour multiplier doubled, a vampire with 2 blood and no mana is refused;
            // the finally block restores the shared config value.
            VampireConfig.DEVOUR_MANA_MULTIPLIER.set(2.0);
            ServerPlayer poor = p(VAMP, 5);
            vp(poor).blood = 2;
            md(poor).setMana(0);
            assertFalse(cast(spell("irons_spellbooks:devour", SchoolRegistry.BLOOD, 25, 0), poor));
            assertEquals(2, vp(poor).blood);
            assertTrue(msg(poor).contains("too thin"));
        } finally {
            VampireConfig.DEVOUR_MANA_MULTIPLIER.set(devourMult);
        }
        AbstractSpell blood = spell("test:oncast_blood", SchoolRegistry.BLOOD, 50, 0);
        ServerPlayer s = p(VAMP, 5);
        md(s).setMana(5);
        // A fresh vampire with only 5 mana casts a 50-mana blood spell by paying blood: it ends on
        // 17 blood and still has all 5 mana.
        assertTrue(cast(blood, s));
        assertEquals(17, vp(s).blood);
        assertEquals(5f, md(s).getMana());
        ServerPlayer h = p(HUNTER, 5);
        // castSpell skips the pre-cast check, yet the hunter still takes the backlash and drops
        // from 20 to 12.
        blood.castSpell(h.level(), 1, h, CastSource.SPELLBOOK, false);
        assertEquals(12f, h.getHealth());
    }

    /**
     * Gives a fresh vampire 100 max blood plus the given blood and mana, casts a blood spell of
     * the given cost and returns the blood left. Each cost gets its own id, because reg would
     * otherwise hand back the spell built for an earlier cost.
     */
    static int bloodAfter(int cost, float mana, int blood) {
        ServerPlayer v = p(VAMP, 5);
        vp(v).maxBlood = 100;
        vp(v).blood = blood;
        md(v).setMana(mana);
        cast(spell("test:cost" + cost, SchoolRegistry.BLOOD, cost, 0), v);
        return vp(v).blood;
    }

    @Test
    void bloodCostCurveDecidesPaymentAndBlocking() {
        double max = VampireConfig.BLOOD_COST_RATIO_MAX.get();
        int ceiling = VampireConfig.BLOOD_COST_MANA_CEILING.get();
        try {
            assertEquals(98, bloodAfter(22, 0, 100));
            VampireConfig.BLOOD_COST_RATIO_MAX.set(0.25);
            assertEquals(99, bloodAfter(10, 0, 100));
            // The blood ratio grows with cost until it reaches the maximum at the mana ceiling.
            // With a maximum of 0.25, cost 200 takes 50 (a full quarter), 110 takes 22, 80 takes
            // 12 and 10 takes 1.
            assertEquals(78, bloodAfter(110, 0, 100));
            assertEquals(88, bloodAfter(80, 0, 100));
            assertEquals(50, bloodAfter(200, 0, 100));
            // A player may spend every drop: 22 blood pays the 22 in full, while 21 is refused and
            // left at 21.
            assertEquals(0, bloodAfter(110, 0, 22));
            assertEquals(21, bloodAfter(110, 0, 21));
            // With 110 mana the cost is paid from mana and no blood is taken.
            assertEquals(100, bloodAfter(110, 110, 100));
            VampireConfig.BLOOD_COST_MANA_CEILING.set(20);
            assertEquals(99, bloodAfter(19, 0, 100));
            // With the ceiling lowered to 20, cost 20 already takes the full quarter (5), while
            // cost 19 takes only 1.
            assertEquals(95, bloodAfter(20, 0, 100));
            VampireConfig.ALWAYS_USE_BLOOD_FOR_BLOOD_SPELLS.set(true);
            // With ALWAYS_USE_BLOOD_FOR_BLOOD_SPELLS on, 5 blood is taken even though 100 mana
            // would cover the cost.
            assertEquals(95, bloodAfter(20, 100, 100));
        } finally {
            VampireConfig.ALWAYS_USE_BLOOD_FOR_BLOOD_SPELLS.set(false);
            VampireConfig.BLOOD_COST_RATIO_MAX.set(max);
            VampireConfig.BLOOD_COST_MANA_CEILING.set(ceiling);
        }
    }

    @Test
    void holyHealHurtsVampiresAndIsCancelled() {
        ServerPlayer v = p(VAMP, 5), o = TestGame.player();
        holyHeal(o, v, 4);
        // A holy heal on a vampire deals its amount as damage (20 to 16), and the matching 4-point
        // heal that follows is cancelled.
        assertEquals(16f, v.getHealth());
        v.heal(4);
        assertEquals(16f, v.getHealth());
        holyHeal(v, o, 3);
        // A vampire casting a holy heal on someone else loses 3 health itself.
        assertEquals(13f, v.getHealth());
        assertEquals(20f, o.getHealth());
    }

    @Test
    void healCancelMatchesAmountOnceInItsTick() {
        ServerPlayer v = p(VAMP, 5), o = TestGame.player();
        // A NaN amount and a blood-school heal both leave the vampire at full health.
        holyHeal(o, v, Float.NaN);
        NeoForge.EVENT_BUS.post(new SpellHealEvent(o, v, 4, SchoolRegistry.BLOOD.get()));
        assertEquals(20f, v.getHealth());
        holyHeal(o, v, 4);
        v.heal(2);
        // Only a heal whose amount matches the holy heal is cancelled: the 2-point heal goes
        // through, taking 16 to 18.
        assertEquals(18f, v.getHealth());
        v.heal(4);
        assertEquals(18f, v.getHealth());
        v.heal(1);
        // The cancel applies only once: after the 4 is blocked, a later 1 still heals to 19.
        assertEquals(19f, v.getHealth());
        holyHeal(o, v, 5);
        TestGame.SERVER.tick();
        // Once the server has ticked, the pending cancel is gone, so this 5-point heal lifts
        // health from 14 to 19.
        v.heal(5);
        assertEquals(19f, v.getHealth());
    }

    @Test
    void holyDamageScaledReflectedAndRayRestoresBlood() {
        AbstractSpell holy = spell("test:holy", SchoolRegistry.HOLY, 10, 0);
        ServerPlayer v = p(VAMP, 5), o = TestGame.player();
        v.hurt(new SpellDamageSource(o, o, holy), 4);
        // Holy spell damage is scaled by 1.5 on vampire players (4 becomes 6) and by 2 on vampire
        // mobs (4 becomes 8).
        assertEquals(14f, v.getHealth());
        VampireMob mob = new VampireMob();
        mob.hurt(new SpellDamageSource(o, o, holy), 4);
        assertEquals(12f, mob.getHealth());
        o.hurt(new SpellDamageSource(v, v, holy), 4);
        assertEquals(16f, o.getHealth());
        // When a vampire deals holy spell damage, the target takes the normal 4 and the vampire
        // takes the same 4 (14 to 10).
        assertEquals(10f, v.getHealth());
        vp(v).blood = 10;
        assertTrue(cast(spell("irons_spellbooks:ray_of_siphoning", SchoolRegistry.BLOOD, 10, 0, CastType.CONTINUOUS), v));
        o.hurt(v.damageSources().mobAttack(v), 3);
        // During ray of siphoning each point of melee damage gives one blood: 3 damage raises 10
        // to 13.
        assertEquals(13, vp(v).blood);
    }

    @Test
    void holyIsJudgedBySpellSchoolOrDamageType() {
        AbstractSpell holy = spell("test:holy", SchoolRegistry.HOLY, 10, 0);
        ServerPlayer v = p(VAMP, 5), o = TestGame.player();
        v.hurt(new SpellDamageSource(o, o, spell("test:evocation", SchoolRegistry.EVOCATION, 10, 0)), 4);
        // Spell damage from a non-holy school hits a vampire for the plain amount.
        assertEquals(16f, v.getHealth());
        v.hurt(new DamageSource(SchoolRegistry.HOLY.get().getDamageType(), o), 2);
        // A holy damage type without any spell still counts: 2 becomes 3.
        assertEquals(13f, v.getHealth());
        LivingEntity plain = new LivingEntity(new EntityType<>(null, 1, 1), TestGame.LEVEL);
        plain.hurt(new SpellDamageSource(o, o, holy), 4);
        // A non-vampire entity takes holy spell damage unscaled.
        assertEquals(16f, plain.getHealth());
        o.hurt(new SpellDamageSource(v, null, holy), 2);
        // Holy damage is still reflected when the vampire is given only as the direct source and
        // the causing entity is null.
        assertEquals(11f, v.getHealth());
    }

    @Test
    void devourWindowIsFortyTicksInclusive() {
        AbstractSpell devour = spell("irons_spellbooks:devour", SchoolRegistry.BLOOD, 25, 0);
        ServerPlayer v = p(VAMP, 5), other = p(VAMP, 5), o = TestGame.player();
        vp(v).blood = vp(other).blood = 0;
        o.hurt(other.damageSources().mobAttack(other), 2);
        // A vampire that has not cast devour gains no blood from hitting.
        assertEquals(0, vp(other).blood);
        cast(devour, v);
        long t = TestGame.LEVEL.gameTime;
        o.hurt(v.damageSources().mobAttack(v), 0.2f);
        // Even 0.2 damage inside the devour window yields 1 blood.
        assertEquals(1, vp(v).blood);
        TestGame.LEVEL.gameTime = t + 40;
        o.hurt(v.damageSources().mobAttack(v), 2);
        // Exactly 40 ticks after the cast the window is still open: 2 damage gives 4 blood.
        assertEquals(5, vp(v).blood);
        TestGame.LEVEL.gameTime = t + 41;
        o.hurt(v.damageSources().mobAttack(v), 2);
        // At 41 ticks the window has closed and blood stays at 5.
        assertEquals(5, vp(v).blood);
        cast(devour, other);
        cast(spell("irons_spellbooks:ray_of_siphoning", SchoolRegistry.BLOOD, 10, 0, CastType.CONTINUOUS), other);
        o.hurt(other.damageSources().mobAttack(other), 2);
        // With both devour and a ray of siphoning cast, 2 damage yields 2 blood, the ray's one per
        // point rather than devour's doubled amount.
        assertEquals(2, vp(other).blood);
    }

    /**
     * Casts once with the given blood set and returns the remaining cooldown in ticks; the faction
     * may be null, and blood is set whether or not the player is a vampire.
     */
    static int cooldownAfter(String faction, int blood, AbstractSpell s) {
        ServerPlayer p = p(faction, 5);
        vp(p).blood = blood;
        assertTrue(cast(s, p));
        return md(p).getPlayerCooldowns().getSpellCooldowns().get(s.getSpellId()).getCooldownRemaining();
    }

    @Test
    void cooldownScaledByBloodAndBloodSchool() {
        // A 10-second blood-school spell cast by a vampire with 20 blood leaves 170 ticks of
        // cooldown.
        assertEquals(170, cooldownAfter(VAMP, 20, spell("test:cooldown_blood", SchoolRegistry.BLOOD, 10, 10)));
    }

    @Test
    void cooldownMultipliersFollowThresholdAndSchool() {
        AbstractSpell evo = spell("test:cooldown_evocation", SchoolRegistry.EVOCATION, 10, 10);
        assertEquals(255, cooldownAfter(VAMP, 16, evo));
        // Against the factionless 300, a vampire with 16 blood gets 0.85 (255) and one with 15
        // gets 1.25 (375). Blood-school spells take a further two thirds: 255 becomes 170 and 375
        // becomes 250.
        assertEquals(375, cooldownAfter(VAMP, 15, evo));
        assertEquals(300, cooldownAfter(null, 20, evo));
        assertEquals(250, cooldownAfter(VAMP, 4, spell("test:cooldown_blood2", SchoolRegistry.BLOOD, 10, 10)));
    }

    @Test
    void batActionSendsParticles() {
        // A level of its own keeps the particle list empty of output from other tests.
        ServerLevel level = new ServerLevel(TestGame.SERVER);
        VampirePlayer v = vp(join(new ServerPlayer(level, "Bat"), VAMP, 5));
        v.activateAction(new IAction<IVampirePlayer>() {});
        assertTrue(level.particles.isEmpty());
        v.activateAction(new BatVampireAction());
        List<ParticleOptions> expected = new ArrayList<>(Collections.nCopies(20, ParticleTypes.POOF));
        expected.addAll(List.of(ParticleTypes.LARGE_SMOKE, ParticleTypes.ASH));
        // The bat action sends 20 POOF particles followed by LARGE_SMOKE and ASH, in that order.
        assertEquals(expected, level.particles);
    }

    @Test
    void teleportSkillTeachesBloodStep() {
        ISkill<?> teleport = got(VampirismRegistries.SKILL.get(), "vampirism:teleport").value();
        AbstractSpell bloodStep = got(SpellRegistry.REGISTRY, "irons_spellbooks:blood_step").value();
        ServerPlayer v = p(VAMP, 5), without = p(VAMP, 5);
        vp(v).skills.add(teleport);
        // Both players are ticked at 20, but only the one holding the teleport skill learns blood
        // step.
        tickAt(v, 20);
        tickAt(without, 20);
        assertTrue(md(v).getSyncedData().isSpellLearned(bloodStep));
        assertFalse(md(without).getSyncedData().isSpellLearned(bloodStep));
    }

    @Test
    void undeadBonusesFollowVampireStatus() {
        // Shadow spell power is registered through attr when no mod provides it; blood spell power
        // must already exist.
        Holder<Attribute> blood = got(BuiltInRegistries.ATTRIBUTE, "irons_spellbooks:blood_spell_power"), shadow = attr("hazentouvelib:shadow_spell_power");
        ServerPlayer v = p(VAMP, 5);
        tickAt(v, 20);
        assertEquals(1.1, v.getAttributeValue(blood), 1e-9);
        assertEquals(1.1, v.getAttributeValue(shadow), 1e-9);
        // A vampire gets 1.1 blood and shadow spell power and one cold-resistance entry of 15
        // stored under its UUID.
        assertEquals(List.of(15.0), List.copyOf(TemperatureUtil.COLD_RESISTANCE.get(v.getUUID()).values()));
        join(v, null, 0);
        // After leaving the faction (null at level 0), the next tick at 40 removes all three
        // bonuses.
        tickAt(v, 40);
        assertEquals(1.0, v.getAttributeValue(blood), 1e-9);
        assertEquals(1.0, v.getAttributeValue(shadow), 1e-9);
        assertTrue(TemperatureUtil.COLD_RESISTANCE.get(v.getUUID()).isEmpty());
    }

    @Test
    void huntersGetHolyPower() {
        Holder<Attribute> holy = got(BuiltInRegistries.ATTRIBUTE, "irons_spellbooks:holy_spell_power");
        ServerPlayer h = p(HUNTER, 5), v = p(VAMP, 5);
        tickAt(h, 20);
        tickAt(v, 20);
        // Only hunters get the 1.1 holy spell power; vampires stay at 1.0.
        assertEquals(1.1, h.getAttributeValue(holy), 1e-9);
        assertEquals(1.0, v.getAttributeValue(holy), 1e-9);
    }

    @Test
    void werewolvesGetNaturePower() {
        Holder<Attribute> nature = got(BuiltInRegistries.ATTRIBUTE, "irons_spellbooks:nature_spell_power");
        ServerPlayer w = p(WOLF, 5), h = p(HUNTER, 5);
        tickAt(w, 20);
        tickAt(h, 20);
        // Only werewolves get the 1.1 nature spell power; hunters stay at 1.0.
        assertEquals(1.1, w.getAttributeValue(nature), 1e-9);
        assertEquals(1.0, h.getAttributeValue(nature), 1e-9);
    }

    @Test
    void silverHurtsWerewolves() {
        Holder<MobEffect> silver = got(BuiltInRegistries.MOB_EFFECT, "werewolves:silver");
        ServerPlayer held = p(WOLF, 5), vamp = p(VAMP, 5);
        // These are plain items with no behaviour of their own, registered under silver ids.
        held.setItemSlot(EquipmentSlot.MAINHAND, stack("iceandfire:silver_ingot"));
        vamp.setItemSlot(EquipmentSlot.MAINHAND, stack("iceandfire:silver_ingot"));
        tickAt(held, 20);
        tickAt(vamp, 20);
        // Holding silver gives a werewolf 30 ticks of the silver effect, while a vampire holding
        // the same item gets none.
        assertEquals(30, held.getEffect(silver).getDuration());
        assertFalse(vamp.hasEffect(silver));
        ServerPlayer eater = p(WOLF, 5);
        ItemStack food = stack("dungeons_and_combat:silver_carrot", new Item.Properties().component(DataComponents.FOOD, new FoodProperties(2, 1)));
        NeoForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(eater, food));
        // Eating a silver carrot gives 200 ticks of silver and a message about silver burning.
        assertEquals(200, eater.getEffect(silver).getDuration());
        assertTrue(msg(eater).contains("silver burns"));
        ServerPlayer hit = p(WOLF, 5), attacker = TestGame.player();
        attacker.setItemSlot(EquipmentSlot.MAINHAND, stack("iceandfire:silver_sword"));
        hit.hurt(attacker.damageSources().mobAttack(attacker), 4);
        // A silver sword hit deals 1.5 times damage to a werewolf (4 becomes 6, leaving 14) and
        // applies 100 ticks of silver.
        assertEquals(14f, hit.getHealth());
        assertEquals(100, hit.getEffect(silver).getDuration());
    }

    /**
     * Equips a belt blood bag on a fresh vampire with the given blood and stored amount, ticks
     * once at 100, and returns the player's blood and the bag's stored blood.
     */
    static List<Integer> bag(int blood, int stored) {
        ServerPlayer v = p(VAMP, 5);
        vp(v).blood = blood;
        ItemStack bag = new ItemStack(VampireItems.BLOOD_BAG.get());
        BloodBagItem.setStoredBlood(bag, stored);
        CuriosApi.equip(v, "belt", bag);
        tickAt(v, 100);
        return List.of(vp(v).blood, BloodBagItem.getStoredBlood(bag));
    }

    @Test
    void bloodBagMovesAtMostFiveAcrossHalfAndFull() {
        assertEquals(List.of(10, 0), bag(10, 0));
        // At 10 blood the bag feeds the player; with only 3 stored, all 3 move over, giving 13.
        assertEquals(List.of(13, 0), bag(10, 3));
        assertEquals(List.of(11, 40), bag(11, 40));
        // Between 11 and 19 blood nothing moves in either direction.
        assertEquals(List.of(19, 40), bag(19, 40));
        // At 20 blood the player tops up the bag, but only the 2 needed to fill it to 80.
        assertEquals(List.of(18, 80), bag(20, 78));
        assertEquals(List.of(20, 80), bag(20, 80));
    }

    /**
     * Each call builds its own level, so the lunar event set here never carries over into other
     * calls; the player is ticked once at 80.
     */
    static int moonAmp(String moon, String faction, int level, Holder<MobEffect> effect) {
        ServerLevel lv = new ServerLevel(TestGame.SERVER);
        EnhancedCelestials.setLunarEvent(lv, "enhancedcelestials:" + moon);
        ServerPlayer p = join(new ServerPlayer(lv, "Moon"), faction, level);
        tickAt(p, 80);
        return amp(p, effect);
    }

    @Test
    void bloodMoonBuffsVampiresFromLevelFive() {
        assertEquals(0, moonAmp("blood_moon", VAMP, 5, MobEffects.DAMAGE_BOOST));
        assertEquals(0, moonAmp("blood_moon", VAMP, 5, MobEffects.REGENERATION));
        // A blood moon gives vampires at level 5 strength and regeneration at amplifier 0, and
        // nothing at level 4.
        assertEquals(-1, moonAmp("blood_moon", VAMP, 4, MobEffects.DAMAGE_BOOST));
    }

    @Test
    void moonAmplifierAndFactionRules() {
        // Vampires at level 10 get amplifier 1 under a blood moon, and at level 12 under a super
        // blood moon.
        assertEquals(1, moonAmp("blood_moon", VAMP, 10, MobEffects.DAMAGE_BOOST));
        assertEquals(1, moonAmp("super_blood_moon", VAMP, 12, MobEffects.REGENERATION));
        // A blood moon does nothing for hunters, and a default moon does nothing even for a
        // level-10 vampire.
        assertEquals(-1, moonAmp("blood_moon", HUNTER, 10, MobEffects.DAMAGE_BOOST));
        // A harvest moon gives hunters resistance; a blue moon gives werewolves speed, and a super
        // moon gives them strength at amplifier 1 already at level 5.
        assertEquals(0, moonAmp("harvest_moon", HUNTER, 5, MobEffects.DAMAGE_RESISTANCE));
        assertEquals(0, moonAmp("blue_moon", WOLF, 5, MobEffects.MOVEMENT_SPEED));
        assertEquals(1, moonAmp("super_moon", WOLF, 5, MobEffects.DAMAGE_BOOST));
        assertEquals(-1, moonAmp("default", VAMP, 10, MobEffects.DAMAGE_BOOST));
    }

    @Test
    void curiosSilverBloodBagAndFirewardRing() {
        Holder<MobEffect> silver = got(BuiltInRegistries.MOB_EFFECT, "werewolves:silver"),
                fire = got(BuiltInRegistries.MOB_EFFECT, "vampirism:fire_protection");
        ServerPlayer w = p(WOLF, 5);
        CuriosApi.equip(w, "ring", stack("iceandfire:silver_ingot"));
        tickAt(w, 20);
        // Silver worn in a curios ring slot gives the same 30 ticks as silver held in the hand.
        assertEquals(30, w.getEffect(silver).getDuration());
        ServerPlayer low = p(VAMP, 5), full = p(VAMP, 5);
        vp(low).blood = 5;
        ItemStack bag = new ItemStack(VampireItems.BLOOD_BAG.get()), empty = new ItemStack(VampireItems.BLOOD_BAG.get());
        BloodBagItem.setStoredBlood(bag, 30);
        CuriosApi.equip(low, "belt", bag);
        CuriosApi.equip(low, "ring", new ItemStack(got(BuiltInRegistries.ITEM, "irons_spellbooks:fireward_ring").value()));
        CuriosApi.equip(full, "belt", empty);
        tickAt(low, 100);
        tickAt(full, 100);
        // At 5 blood the vampire draws 5 from the belt bag (30 to 25), reaching 10, and the
        // fireward ring gives 200 ticks of fire protection.
        assertEquals(10, vp(low).blood);
        assertEquals(25, BloodBagItem.getStoredBlood(bag));
        assertEquals(200, low.getEffect(fire).getDuration());
        // A fresh vampire with an empty bag puts 5 blood into it, ending on 15, and gets no fire
        // protection without the ring.
        assertEquals(15, vp(full).blood);
        assertEquals(5, BloodBagItem.getStoredBlood(empty));
        assertFalse(full.hasEffect(fire));
    }
}
