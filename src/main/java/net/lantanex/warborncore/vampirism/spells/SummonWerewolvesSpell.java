/*
 * Defines a long-cast nature spell that spawns a pack of werewolf summons around the caster and
 * tracks them as one recastable cast. On the server, onCast builds a SummonedEntitiesCastData,
 * spawns PACK_SIZE wolves into it through spawnWerewolf, then registers a RecastInstance that
 * holds that data for SUMMON_DURATION ticks. When a recast for this spell is already active,
 * onCast spawns nothing and only runs the base behaviour. onRecastFinished lets SummonManager
 * decide whether the base recast handling runs. Health and damage both grow linearly with spell
 * level, and the tooltip shows the same values.
 */
package net.lantanex.warborncore.vampirism.spells;

import de.teamlapen.werewolves.entities.werewolf.BasicWerewolfEntity;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.events.SpellSummonEvent;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.ICastDataSerializable;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;
import io.redspace.ironsspellbooks.capabilities.magic.PlayerRecasts;
import io.redspace.ironsspellbooks.capabilities.magic.RecastInstance;
import io.redspace.ironsspellbooks.capabilities.magic.RecastResult;
import io.redspace.ironsspellbooks.capabilities.magic.SummonManager;
import io.redspace.ironsspellbooks.capabilities.magic.SummonedEntitiesCastData;

import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.lantanex.warborncore.vampirism.entity.SummonedWerewolf;

/**
 * Summons a pack of 2 Werewolf Survivalists that fight alongside the caster.
 * Each summon gets its health/damage attributes scaled by spell level, is
 * registered via SummonManager.initSummon, and is passed through a
 * SpellSummonEvent so third-party mods can transform the summon.
 */
public class SummonWerewolvesSpell extends AbstractSpell {

    /**
     * Used both as the spell's resource and as the spell id passed to the summon event.
     */
    private static final ResourceLocation SPELL_ID =
            ResourceLocation.fromNamespaceAndPath("warborn_spell_core", "summon_werewolves");

    /**
     * Caps the spell at level 6 with a 300-second cooldown and draws on the nature school's
     * resource.
     */
    private static final DefaultConfig DEFAULT_CONFIG = new DefaultConfig()
            .setMinRarity(SpellRarity.RARE)
            .setSchoolResource(SchoolRegistry.NATURE_RESOURCE)
            .setMaxLevel(6)
            .setCooldownSeconds(300)
            .build();

    /** Werewolves spawned per cast. */
    private static final int PACK_SIZE = 2;

    /** Summon lifetime in ticks (12000 tick = 10 minutes). */
    private static final int SUMMON_DURATION = 12000;

    /** Radius (blocks) within which wolves spawn around the caster. */
    private static final double SPAWN_SPREAD = 2.0;

    /**
     * These inherited fields feed the base class's mana, power and cast-time handling.
     */
    public SummonWerewolvesSpell() {
        this.manaCostPerLevel = 15;
        this.baseSpellPower = 6;
        this.spellPowerPerLevel = 1;
        this.castTime = 30;
        this.baseManaCost = 70;
    }

    @Override
    public ResourceLocation getSpellResource() {
        return SPELL_ID;
    }

    @Override
    public DefaultConfig getDefaultConfig() {
        return DEFAULT_CONFIG;
    }

    @Override
    public CastType getCastType() {
        return CastType.LONG;
    }

    @Override
    public Optional<SoundEvent> getCastStartSound() {
        return Optional.of(SoundEvents.WOLF_HOWL);
    }

    @Override
    public Optional<SoundEvent> getCastFinishSound() {
        return Optional.of(SoundEvents.WOLF_GROWL);
    }

    @Override
    public int getRecastCount(int spellLevel, LivingEntity entity) {
        // A single recast, which goes into the RecastInstance built in onCast.
        return 1;
    }

    @Override
    public ICastDataSerializable getEmptyCastData() {
        return new SummonedEntitiesCastData();
    }

    @Override
    public void onRecastFinished(ServerPlayer serverPlayer, RecastInstance recastInstance,
                                 RecastResult recastResult, ICastDataSerializable castDataSerializable) {
        // The base handling runs only when the summon helper returns true for this recast result.
        if (SummonManager.recastFinishedHelper(serverPlayer, recastInstance, recastResult, castDataSerializable)) {
            super.onRecastFinished(serverPlayer, recastInstance, recastResult, castDataSerializable);
        }
    }

    @Override
    public List<MutableComponent> getUniqueInfo(int spellLevel, LivingEntity caster) {
        // At level 3 these show "32" HP and "7.5" damage.
        return List.of(
                Component.translatable("ui.irons_spellbooks.hp", String.format("%.0f", getWerewolfHealth(spellLevel))),
                Component.translatable("ui.irons_spellbooks.damage", String.format("%.1f", getWerewolfDamage(spellLevel)))
        );
    }

    @Override
    public void onCast(Level level, int spellLevel, LivingEntity caster, CastSource castSource, MagicData playerMagicData) {
        // The client only runs the base behaviour; spawning happens on the server, which also
        // makes the later ServerLevel cast valid.
        if (level.isClientSide()) {
            super.onCast(level, spellLevel, caster, castSource, playerMagicData);
            return;
        }

        PlayerRecasts recasts = playerMagicData.getPlayerRecasts();
        // While an earlier pack's recast is still pending, a new cast does not spawn more wolves.
        if (recasts.hasRecastForSpell(this)) {
            super.onCast(level, spellLevel, caster, castSource, playerMagicData);
            return;
        }

        SummonedEntitiesCastData summonedEntitiesCastData = new SummonedEntitiesCastData();
        float health = getWerewolfHealth(spellLevel);
        float damage = getWerewolfDamage(spellLevel);

        for (int i = 0; i < PACK_SIZE; i++) {
            spawnWerewolf((ServerLevel) level, caster, health, damage, spellLevel, summonedEntitiesCastData);
        }

        // The recast carries the cast data that holds the summons, so finishing it hands the same
        // pack to onRecastFinished.
        RecastInstance recastInstance = new RecastInstance(getSpellId(), spellLevel,
                getRecastCount(spellLevel, caster), SUMMON_DURATION, castSource, summonedEntitiesCastData);
        recasts.addRecast(recastInstance, playerMagicData);

        super.onCast(level, spellLevel, caster, castSource, playerMagicData);
    }

    /**
     * Spawns a single Werewolf Survivalist at a random offset around the caster.
     * Wrapped in Throwable catches so a missing/incompatible Werewolves build
     * degrades gracefully instead of crashing.
     */
    private static void spawnWerewolf(ServerLevel level, LivingEntity caster,
                                      float health, float damage, int spellLevel,
                                      SummonedEntitiesCastData castData) {
        try {
            // The entity type is read from a static field holding a Supplier and resolved only
            // when spawnWerewolf runs.
            Class<?> modEntities = Class.forName("de.teamlapen.werewolves.core.ModEntities");
            @SuppressWarnings({"unchecked", "rawtypes"})
            Supplier<?> sup =
                    (Supplier<?>) modEntities.getField("WEREWOLF_SURVIVALIST").get(null);

            @SuppressWarnings("unchecked")
            EntityType<? extends BasicWerewolfEntity.Survivalist> type =
                    (EntityType<? extends BasicWerewolfEntity.Survivalist>) sup.get();

            SummonedWerewolf wolf = new SummonedWerewolf(type, level);

            // Random offset so the pack spawns around the caster, not stacked
            double ox = (level.random.nextDouble() * 2.0 - 1.0) * SPAWN_SPREAD;
            // Each axis is offset in the range from -2 up to 2; a roll of 0.75 gives (1.5 - 1) * 2
            // = 1 block. The Y position stays at the caster's height.
            double oz = (level.random.nextDouble() * 2.0 - 1.0) * SPAWN_SPREAD;
            // The yaw is random between 0 and 360 degrees and the pitch is level.
            wolf.moveTo(caster.getX() + ox, caster.getY(), caster.getZ() + oz,
                    level.random.nextFloat() * 360f, 0f);

            // Scale stats by spell level
            AttributeInstance maxHp = wolf.getAttribute(Attributes.MAX_HEALTH);
            if (maxHp != null) {
                // The max health is raised first because setHealth clamps to the current maximum,
                // which would otherwise cut the new health down.
                maxHp.setBaseValue(health);
            }
            wolf.setHealth(health);

            AttributeInstance atk = wolf.getAttribute(Attributes.ATTACK_DAMAGE);
            if (atk != null) {
                atk.setBaseValue(damage);
            }

            // Allow third-party mods to transform the summon
            SpellSummonEvent event = new SpellSummonEvent(caster, wolf, SPELL_ID, spellLevel);
            NeoForge.EVENT_BUS.post(event);
            // If a listener swaps in a creature that is not a SummonedWerewolf, this cast throws,
            // the throw is caught below, and that wolf is not spawned.
            SummonedWerewolf creature = (SummonedWerewolf) event.getCreature();

            level.addFreshEntity(creature);
            // The wolf is added to the world before SummonManager registers it against the caster
            // for the summon lifetime and the cast data.
            SummonManager.initSummon(caster, creature, SUMMON_DURATION, castData);
            // Apply allied goals on a later tick, once the wolf is in the world
            level.getServer().execute(() -> {
                if (creature.isAlive()) {
                    creature.applyAlliedGoals();
                }
            });
        } catch (Throwable ignored) {
        }
    }

    private static float getWerewolfHealth(int spellLevel) {
        // Level 1 gives 24 health and level 6 gives 44.
        return 20.0f + 4.0f * spellLevel;
    }

    private static float getWerewolfDamage(int spellLevel) {
        // Level 1 gives 6.5 damage and level 6 gives 9.0.
        return 6.0f + 0.5f * spellLevel;
    }
}
