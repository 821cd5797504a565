/*
 * A survivalist werewolf that acts as a spell summon. Its death and removal hooks call the summon
 * helpers before the superclass behaviour runs, and its ally check defers to the summon helper
 * first. Its AI goals are fully replaced: it swims, fights in melee, follows and looks around, and
 * its targeting is driven by the owner. Each goal resolves the owner through SummonManager when it
 * asks, rather than holding a reference.
 */
package net.lantanex.warborncore.vampirism.entity;

import de.teamlapen.werewolves.entities.werewolf.BasicWerewolfEntity;

import io.redspace.ironsspellbooks.capabilities.magic.SummonManager;
import io.redspace.ironsspellbooks.entity.mobs.IMagicSummon;
import io.redspace.ironsspellbooks.entity.mobs.goals.GenericCopyOwnerTargetGoal;
import io.redspace.ironsspellbooks.entity.mobs.goals.GenericFollowOwnerGoal;
import io.redspace.ironsspellbooks.entity.mobs.goals.GenericHurtByTargetGoal;
import io.redspace.ironsspellbooks.entity.mobs.goals.GenericOwnerHurtByTargetGoal;
import io.redspace.ironsspellbooks.entity.mobs.goals.GenericOwnerHurtTargetGoal;
import io.redspace.ironsspellbooks.entity.mobs.goals.GenericProtectOwnerTargetGoal;

import java.util.function.Supplier;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Summoned werewolf entity — Iron's Spellbooks summon compatible.
 *
 * Uses IMagicSummon + SummonManager owner goals for targeting behaviour.
 */
public class SummonedWerewolf extends BasicWerewolfEntity.Survivalist implements IMagicSummon {

    public SummonedWerewolf(EntityType<? extends BasicWerewolfEntity.Survivalist> type, Level level) {
        super(type, level);
    }

    // ── IMagicSummon ─────────────────────────────────────────────────────────

    public void onUnSummon() {
        // Discarding takes the entity out without calling die, so only the remove override's
        // helper runs on unsummon.
        this.discard();
    }

    // ── Iron's Spellbooks ally compatibility ─────────────────────────────────

    @Override
    public boolean isAlliedTo(Entity entity) {
        // Allied if the summon helper says so, or if the superclass already treats the entity as
        // allied.
        return isAlliedHelper(entity) || super.isAlliedTo(entity);
    }

    @Override
    public void die(DamageSource damageSource) {
        // The helper runs before super.die, while the entity is still in its pre-death state.
        onDeathHelper();
        super.die(damageSource);
    }

    @Override
    public void remove(Entity.RemovalReason reason) {
        // Runs for every removal reason, including the discard used by onUnSummon.
        onRemovedHelper(this);
        super.remove(reason);
    }

    // ── AI goals ─────────────────────────────────────────────────────────────

    @Override
    protected void registerGoals() {
        // Replaces the inherited goal set entirely with the allied one.
        applyAlliedGoals();
    }

    public void applyAlliedGoals() {
        // Clearing both selectors first drops any goals set up earlier and keeps repeated calls
        // from stacking duplicates.
        this.goalSelector.removeAllGoals(g -> true);
        this.targetSelector.removeAllGoals(g -> true);

        // Resolved each time a goal asks, so owner changes after construction are picked up.
        Supplier<Entity> ownerSupplier =
            () -> SummonManager.getOwner(this);

        // Swimming + melee
        this.goalSelector.addGoal(0, new FloatGoal(this));
        // Lower numbers take priority; with false, the melee goal does not keep chasing a target
        // it can no longer see.
        this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.0, false));

        // Follow owner
        this.goalSelector.addGoal(7, new GenericFollowOwnerGoal(
            this, ownerSupplier, 1.0, 2F, 10F, false, 12F));

        this.goalSelector.addGoal(8,  new WaterAvoidingRandomStrollGoal(this, 1.0));
        this.goalSelector.addGoal(9,  new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(10, new RandomLookAroundGoal(this));

        // Target priority order: whoever hurts the owner, then whatever the owner attacks, then
        // the owner's own target, then its own attackers, and finally threats to the owner.
        this.targetSelector.addGoal(1, new GenericOwnerHurtByTargetGoal(this, ownerSupplier));
        this.targetSelector.addGoal(2, new GenericOwnerHurtTargetGoal(this, ownerSupplier));
        this.targetSelector.addGoal(3, new GenericCopyOwnerTargetGoal(this, ownerSupplier));
        this.targetSelector.addGoal(4,
            new GenericHurtByTargetGoal(this, mob -> mob == SummonManager.getOwner(this))
                .setAlertOthers());
        this.targetSelector.addGoal(5, new GenericProtectOwnerTargetGoal(this, ownerSupplier));
    }
}
