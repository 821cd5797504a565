// Stand-in for Iron's Spells' MagicData: an entity's mana, cooldowns, recasts, learned spells and current cast (an entity attachment).
package io.redspace.ironsspellbooks.api.magic;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.capabilities.magic.PlayerCooldowns;
import io.redspace.ironsspellbooks.capabilities.magic.PlayerRecasts;
import io.redspace.ironsspellbooks.capabilities.magic.SyncedSpellData;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.neoforge.attachment.AttachmentType;

public class MagicData {
    public static final AttachmentType<MagicData> TYPE = AttachmentType.builder(h -> new MagicData((LivingEntity) h)).build();
    public final LivingEntity entity;
    private float mana = 100;
    private final PlayerCooldowns cooldowns = new PlayerCooldowns();
    private final PlayerRecasts recasts;
    private final SyncedSpellData syncedData = new SyncedSpellData();
    private AbstractSpell castingSpell;
    private int castingLevel, castRemaining;
    private CastSource castSource;
    private boolean triggerCooldown;

    public MagicData(LivingEntity entity) {
        this.entity = entity;
        recasts = new PlayerRecasts(entity);
    }

    public static MagicData getPlayerMagicData(LivingEntity entity) {
        return entity.getData(TYPE);
    }

    public float getMana() {
        return mana;
    }

    public void setMana(float mana) {
        this.mana = mana;
    }

    public PlayerCooldowns getPlayerCooldowns() {
        return cooldowns;
    }

    public PlayerRecasts getPlayerRecasts() {
        return recasts;
    }

    public SyncedSpellData getSyncedData() {
        return syncedData;
    }

    public boolean isCasting() {
        return castingSpell != null;
    }

    public String getCastingSpellId() {
        return castingSpell == null ? "" : castingSpell.getSpellId();
    }

    public void initiateCast(AbstractSpell spell, int level, int duration, CastSource source, boolean triggerCooldown) {
        castingSpell = spell;
        castingLevel = level;
        castRemaining = duration;
        castSource = source;
        this.triggerCooldown = triggerCooldown;
    }

    public void resetCastingState() {
        castingSpell = null;
        castRemaining = 0;
    }

    public void tick() {
        cooldowns.tick(1);
        recasts.tick(1);
        if (castingSpell != null && castRemaining > 0 && --castRemaining == 0)
            castingSpell.castSpell(entity.level(), castingLevel, entity, castSource, triggerCooldown);
    }
}
