// Stand-in for Iron's Spells' PlayerCooldowns: spell cooldowns by spell id, counted down each tick.
package io.redspace.ironsspellbooks.capabilities.magic;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.server.level.ServerPlayer;

public class PlayerCooldowns {
    private final Map<String, CooldownInstance> spellCooldowns = new HashMap<>();

    public Map<String, CooldownInstance> getSpellCooldowns() {
        return spellCooldowns;
    }

    public void addCooldown(String spellId, int ticks) {
        spellCooldowns.put(spellId, new CooldownInstance(ticks));
    }

    public boolean removeCooldown(String spellId) {
        return spellCooldowns.remove(spellId) != null;
    }

    public boolean isOnCooldown(AbstractSpell spell) {
        return spellCooldowns.containsKey(spell.getSpellId());
    }

    public void tick(int ticks) {
        spellCooldowns.values().removeIf(c -> {
            c.decrementBy(ticks);
            return c.getCooldownRemaining() <= 0;
        });
    }

    /**
     * Empty here, so cooldowns never reach the client; Iron's Spells sends the cooldown map in a
     * packet.
     */
    public void syncToPlayer(ServerPlayer player) {
    }
}
