// Stand-in for Minecraft's LivingEntity: health, effects, attributes, equipment, hurt/heal/fall with NeoForge events.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.CombatTracker;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingEquipmentChangeEvent;
import net.neoforged.neoforge.event.entity.living.LivingFallEvent;
import net.neoforged.neoforge.event.entity.living.LivingHealEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;

public class LivingEntity extends Entity {
    private final Map<Holder<Attribute>, AttributeInstance> attributes = new LinkedHashMap<>();
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final CombatTracker combatTracker = new CombatTracker(this);
    private float health;
    private LivingEntity lastHurtByMob, lastHurtMob;
    protected boolean dead;

    public LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        health = getMaxHealth();
    }

    public AttributeInstance getAttribute(Holder<Attribute> attribute) {
        // Any registered attribute works here; the game gives null for one the entity type's
        // attribute set lacks.
        if (!attributes.containsKey(attribute) && BuiltInRegistries.ATTRIBUTE.getKey(attribute.value()) == null) return null;
        return attributes.computeIfAbsent(attribute, AttributeInstance::new);
    }

    public double getAttributeValue(Holder<Attribute> attribute) {
        AttributeInstance inst = getAttribute(attribute);
        return inst == null ? 0 : inst.getValue();
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float h) {
        health = Math.max(0, Math.min(h, getMaxHealth()));
    }

    public float getMaxHealth() {
        return (float) getAttributeValue(Attributes.MAX_HEALTH);
    }

    @Override
    public boolean isAlive() {
        return super.isAlive() && health > 0;
    }

    public CombatTracker getCombatTracker() {
        return combatTracker;
    }

    public LivingEntity getLastHurtByMob() {
        return lastHurtByMob;
    }

    public LivingEntity getLastHurtMob() {
        return lastHurtMob;
    }

    public boolean hurt(DamageSource source, float amount) {
        if (level().isClientSide() || isRemoved() || dead) return false;
        LivingIncomingDamageEvent in = NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, source, amount));
        if (in.isCanceled()) return false;
        // Unlike the game, nothing here lowers the damage (armor, resistance, absorption, hurt
        // cooldown) and no LivingDamageEvent.Post follows.
        float dmg = NeoForge.EVENT_BUS.post(new LivingDamageEvent.Pre(this, source, in.getAmount())).getNewDamage();
        if (source.getEntity() instanceof LivingEntity attacker) {
            lastHurtByMob = attacker;
            attacker.lastHurtMob = this;
        }
        if (dmg > 0) {
            combatTracker.recordDamage(source, dmg);
            setHealth(health - dmg);
            if (health <= 0) die(source);
        }
        return true;
    }

    public void die(DamageSource source) {
        // Only sets the flag; the game also posts the cancellable LivingDeathEvent and drops loot.
        dead = true;
    }

    public void heal(float amount) {
        LivingHealEvent e = NeoForge.EVENT_BUS.post(new LivingHealEvent(this, amount));
        if (!e.isCanceled() && e.getAmount() > 0 && isAlive()) setHealth(health + e.getAmount());
    }

    public boolean causeFallDamage(float distance, float multiplier, DamageSource source) {
        LivingFallEvent e = NeoForge.EVENT_BUS.post(new LivingFallEvent(this, distance, multiplier));
        if (e.isCanceled()) return false;
        // The game rounds up after multiplying and adds jump boost to a safe_fall_distance
        // attribute; here 5.5 blocks at 0.5 gives 1.5, not 2.
        float dmg = (float) Math.ceil(e.getDistance() - 3f) * e.getDamageMultiplier();
        return dmg > 0 && hurt(source, dmg);
    }

    public boolean canBeAffected(MobEffectInstance effect) {
        return NeoForge.EVENT_BUS.post(new MobEffectEvent.Applicable(this, effect)).getApplicationResult();
    }

    public boolean addEffect(MobEffectInstance effect) {
        if (!canBeAffected(effect)) return false;
        MobEffectInstance old = activeEffects.get(effect.getEffect().value());
        if (old == null) activeEffects.put(effect.getEffect().value(), effect);
        else old.update(effect);
        return true;
    }

    public boolean hasEffect(Holder<MobEffect> effect) {
        return activeEffects.containsKey(effect.value());
    }

    public MobEffectInstance getEffect(Holder<MobEffect> effect) {
        return activeEffects.get(effect.value());
    }

    @Override
    public void tick() {
        super.tick();
        for (MobEffectInstance e : List.copyOf(activeEffects.values())) if (!e.tick(this)) activeEffects.remove(e.getEffect().value(), e);
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        ItemStack from = equipment.put(slot, stack);
        if (from == null) from = ItemStack.EMPTY;
        // The game posts this from its tick after comparing stacks by content; here it fires at
        // once whenever the object changes.
        if (from != stack) NeoForge.EVENT_BUS.post(new LivingEquipmentChangeEvent(this, slot, from, stack));
    }

    public ItemStack getMainHandItem() {
        return getItemBySlot(EquipmentSlot.MAINHAND);
    }

    public ItemStack getOffhandItem() {
        return getItemBySlot(EquipmentSlot.OFFHAND);
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? getMainHandItem() : getOffhandItem();
    }
}
