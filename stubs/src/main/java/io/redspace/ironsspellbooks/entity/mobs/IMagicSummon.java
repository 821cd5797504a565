// Stand-in for Iron's Spells' IMagicSummon: a summoned creature allied to its owner and its owner's other summons.
package io.redspace.ironsspellbooks.entity.mobs;

import io.redspace.ironsspellbooks.capabilities.magic.SummonManager;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public interface IMagicSummon {
    void onUnSummon();

    default boolean isAlliedHelper(Entity entity) {
        Entity owner = SummonManager.getOwner((Entity) this);
        return owner != null && (entity == owner || entity instanceof IMagicSummon && SummonManager.getOwner(entity) == owner);
    }

    default void onDeathHelper() {
        if (SummonManager.getOwner((Entity) this) instanceof Player player)
            player.sendSystemMessage(Component.translatable("ui.irons_spellbooks.summon_death_message", ((Entity) this).getName()));
    }

    default void onRemovedHelper(Entity entity) {
        SummonManager.removeSummon(entity);
    }
}
