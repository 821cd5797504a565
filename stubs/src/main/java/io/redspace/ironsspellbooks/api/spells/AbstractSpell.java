// Stand-in for Iron's Spells' AbstractSpell: a spell's config-driven stats, rarity weights and the server cast path with its events.
package io.redspace.ironsspellbooks.api.spells;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.config.ModifyDefaultConfigValuesEvent;
import io.redspace.ironsspellbooks.api.events.SpellCooldownAddedEvent;
import io.redspace.ironsspellbooks.api.events.SpellOnCastEvent;
import io.redspace.ironsspellbooks.api.events.SpellPreCastEvent;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.capabilities.magic.RecastInstance;
import io.redspace.ironsspellbooks.capabilities.magic.RecastResult;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;

public abstract class AbstractSpell {
    protected int baseManaCost;
    protected int manaCostPerLevel;
    protected int baseSpellPower;
    protected int spellPowerPerLevel;
    protected int castTime;
    private final int maxRarity;
    private List<Double> rarityWeights;
    private DefaultConfig config;

    public AbstractSpell() {
        maxRarity = SpellRarity.LEGENDARY.getValue();
    }

    public abstract ResourceLocation getSpellResource();

    public abstract DefaultConfig getDefaultConfig();

    public abstract CastType getCastType();

    public String getSpellName() {
        return getSpellResource().getPath();
    }

    public final String getSpellId() {
        return getSpellResource().toString();
    }

    public void buildConfig() {
        config = NeoForge.EVENT_BUS.post(new ModifyDefaultConfigValuesEvent(this, getDefaultConfig().copy())).config;
        rarityWeights = null;
    }

    private DefaultConfig config() {
        if (config == null) buildConfig();
        return config;
    }

    public SchoolType getSchoolType() {
        return SchoolRegistry.getSchool(config().schoolResource);
    }

    public boolean isEnabled() {
        return config().enabled;
    }

    public int getMinRarity() {
        return config().minRarity.getValue();
    }

    public int getMaxRarity() {
        return maxRarity;
    }

    public int getMaxLevel() {
        return config().maxLevel;
    }

    public int getSpellCooldown() {
        return (int) (config().cooldownInSeconds * 20);
    }

    public int getManaCost(int level) {
        return (int) ((baseManaCost + manaCostPerLevel * (level - 1)) * config().manaMultiplier);
    }

    /**
     * The caster is ignored, so the power depends only on the level and the config multiplier;
     * Iron's Spells also scales spell power by the caster's spell power attributes.
     */
    public float getSpellPower(int level, Entity caster) {
        return (float) ((baseSpellPower + spellPowerPerLevel * (level - 1)) * config().powerMultiplier);
    }

    public int getCastTime(int level) {
        return getCastType() == CastType.INSTANT ? 0 : castTime;
    }

    protected void initializeRarityWeights() {
        int min = getMinRarity();
        List<Double> raw = SpellRarity.getRawRarityConfig();
        List<Double> used = min == 0 ? raw : raw.subList(min, getMaxRarity() + 1);
        double total = used.stream().mapToDouble(Double::doubleValue).sum(), sum = 0;
        List<Double> weights = new ArrayList<>();
        for (double w : used) weights.add(sum += w / total);
        rarityWeights = weights;
    }

    public int getMinLevelForRarity(SpellRarity rarity) {
        if (rarityWeights == null) initializeRarityWeights();
        int i = rarity.getValue() - getMinRarity();
        return i <= 0 ? 1 : (int) (rarityWeights.get(i - 1) * getMaxLevel()) + 1;
    }

    public Optional<SoundEvent> getCastStartSound() {
        return Optional.empty();
    }

    public Optional<SoundEvent> getCastFinishSound() {
        return Optional.empty();
    }

    public int getRecastCount(int spellLevel, LivingEntity entity) {
        return 0;
    }

    public ICastDataSerializable getEmptyCastData() {
        return null;
    }

    public List<MutableComponent> getUniqueInfo(int spellLevel, LivingEntity caster) {
        return List.of();
    }

    public boolean attemptInitiateCast(ItemStack stack, int spellLevel, Level level, Player player, CastSource castSource, boolean triggerCooldown, String castingEquipmentSlot) {
        MagicData data = MagicData.getPlayerMagicData(player);
        if (level.isClientSide() || data.isCasting() || !isEnabled()) return false;
        if (!data.getPlayerRecasts().hasRecastForSpell(this) && data.getPlayerCooldowns().isOnCooldown(this)) return false;
        if (NeoForge.EVENT_BUS.post(new SpellPreCastEvent(player, getSpellId(), spellLevel, getSchoolType(), castSource)).isCanceled()) return false;
        data.initiateCast(this, spellLevel, getCastTime(spellLevel), castSource, triggerCooldown);
        playSound(level, player, getCastStartSound());
        return getCastType() != CastType.INSTANT || castSpell(level, spellLevel, player, castSource, triggerCooldown);
    }

    public boolean castSpell(Level level, int spellLevel, LivingEntity entity, CastSource castSource, boolean triggerCooldown) {
        MagicData data = MagicData.getPlayerMagicData(entity);
        boolean recast = data.getPlayerRecasts().hasRecastForSpell(this);
        int cost = !recast && castSource.consumesMana() && !(entity instanceof Player p && p.getAbilities().instabuild) ? getManaCost(spellLevel) : 0;
        if (entity instanceof Player p) cost = NeoForge.EVENT_BUS.post(new SpellOnCastEvent(p, getSpellId(), spellLevel, cost, getSchoolType(), castSource)).getManaCost();
        if (cost > data.getMana()) {
            onServerCastComplete(level, spellLevel, entity, data, true);
            return false;
        }
        data.setMana(data.getMana() - cost);
        onCast(level, spellLevel, entity, castSource, data);
        if (recast) data.getPlayerRecasts().decrementRecastCount(getSpellId());
        else if (triggerCooldown && !data.getPlayerRecasts().hasRecastForSpell(this)) addCooldown(entity, data, castSource);
        onServerCastComplete(level, spellLevel, entity, data, false);
        return true;
    }

    protected void addCooldown(LivingEntity entity, MagicData data, CastSource castSource) {
        int ticks = NeoForge.EVENT_BUS.post(new SpellCooldownAddedEvent.Pre(this, entity, getSpellCooldown(), castSource)).getEffectiveCooldown();
        if (ticks > 0) data.getPlayerCooldowns().addCooldown(getSpellId(), ticks);
    }

    public void onCast(Level level, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
        playSound(level, entity, getCastFinishSound());
    }

    public void onServerCastComplete(Level level, int spellLevel, LivingEntity entity, MagicData playerMagicData, boolean cancelled) {
        playerMagicData.resetCastingState();
    }

    public void onRecastFinished(ServerPlayer serverPlayer, RecastInstance recastInstance, RecastResult recastResult, ICastDataSerializable castDataSerializable) {
        addCooldown(serverPlayer, MagicData.getPlayerMagicData(serverPlayer), recastInstance.castSource);
    }

    private void playSound(Level level, Entity entity, Optional<SoundEvent> sound) {
        sound.ifPresent(s -> level.playSound(null, entity.getX(), entity.getY(), entity.getZ(), s, SoundSource.PLAYERS, 1f, 1f));
    }
}
