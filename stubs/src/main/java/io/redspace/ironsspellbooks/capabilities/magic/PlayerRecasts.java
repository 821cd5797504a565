// Stand-in for Iron's Spells' PlayerRecasts: open recast windows by spell id; a used-up or expired window ends the spell's recast.
package io.redspace.ironsspellbooks.capabilities.magic;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;

public class PlayerRecasts {
    private final LivingEntity owner;
    private final Map<String, RecastInstance> recasts = new LinkedHashMap<>();

    public PlayerRecasts(LivingEntity owner) {
        this.owner = owner;
    }

    public boolean hasRecastForSpell(AbstractSpell spell) {
        return recasts.containsKey(spell.getSpellId());
    }

    public void addRecast(RecastInstance instance, MagicData magicData) {
        recasts.put(instance.spellId, instance);
    }

    public void decrementRecastCount(String spellId) {
        RecastInstance instance = recasts.get(spellId);
        if (instance != null && --instance.remainingRecasts <= 0) end(instance, RecastResult.USED_ALL_RECASTS);
    }

    public void tick(int ticks) {
        for (RecastInstance instance : List.copyOf(recasts.values()))
            if ((instance.ticksRemaining -= ticks) <= 0) end(instance, RecastResult.TIMEOUT);
    }

    private void end(RecastInstance instance, RecastResult result) {
        recasts.remove(instance.spellId);
        AbstractSpell spell = SpellRegistry.getSpell(instance.spellId);
        if (spell != null && owner instanceof ServerPlayer player) spell.onRecastFinished(player, instance, result, instance.castData);
    }
}
