// Stand-in for Minecraft's CombatTracker: records the hits a mob took and words its death message.
package net.minecraft.world.damagesource;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class CombatTracker {
    private final LivingEntity mob;
    private final List<CombatEntry> entries = new ArrayList<>();

    public CombatTracker(LivingEntity mob) {
        this.mob = mob;
    }

    public void recordDamage(DamageSource source, float damage) {
        entries.add(new CombatEntry(source, damage));
    }

    public Component getDeathMessage() {
        if (entries.isEmpty()) return Component.translatable("death.attack.generic", mob.getDisplayName());
        DamageSource source = entries.get(entries.size() - 1).source();
        String key = "death.attack." + source.getMsgId();
        Entity killer = source.getEntity();
        // The game also picks fall messages and a .item variant naming the killer's custom-named
        // weapon; here neither occurs.
        return killer == null ? Component.translatable(key, mob.getDisplayName())
                : Component.translatable(key + ".player", mob.getDisplayName(), killer.getDisplayName());
    }
}
