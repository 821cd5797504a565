// Stand-in for Werewolves' BasicWerewolfEntity: a werewolf monster with melee goals, allied to werewolves and werewolf players.
package de.teamlapen.werewolves.entities.werewolf;

import de.teamlapen.werewolves.util.Helper;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class BasicWerewolfEntity extends Monster {
    protected BasicWerewolfEntity(EntityType<? extends BasicWerewolfEntity> type, Level level) {
        super(type, level);
        getAttribute(Attributes.MAX_HEALTH).setBaseValue(30);
        getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(5);
        setHealth(30);
    }

    @Override
    protected void registerGoals() {
        goalSelector.addGoal(0, new FloatGoal(this));
        goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0, false));
        goalSelector.addGoal(8, new WaterAvoidingRandomStrollGoal(this, 0.8));
    }

    @Override
    public boolean isAlliedTo(Entity entity) {
        return entity instanceof BasicWerewolfEntity || entity instanceof Player p && Helper.isWerewolf(p) || super.isAlliedTo(entity);
    }

    public static class Survivalist extends BasicWerewolfEntity {
        public Survivalist(EntityType<? extends BasicWerewolfEntity> type, Level level) {
            super(type, level);
        }
    }
}
