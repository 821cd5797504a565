// Stand-in for Iron's Spells' CooldownInstance: one spell cooldown and its remaining ticks.
package io.redspace.ironsspellbooks.capabilities.magic;

public class CooldownInstance {
    private int remaining;

    public CooldownInstance(int spellCooldown) {
        this.remaining = spellCooldown;
    }

    public int getCooldownRemaining() {
        return remaining;
    }

    public void decrementBy(int ticks) {
        remaining = Math.max(0, remaining - ticks);
    }
}
