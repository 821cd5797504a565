// Stand-in for Iron's Spells' ModifyDefaultConfigValuesEvent: lets listeners change a spell's defaults while configs are built.
package io.redspace.ironsspellbooks.api.config;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import net.neoforged.bus.api.Event;

public class ModifyDefaultConfigValuesEvent extends Event {
    private final AbstractSpell spell;
    public final DefaultConfig config;

    public ModifyDefaultConfigValuesEvent(AbstractSpell spell, DefaultConfig config) {
        this.spell = spell;
        this.config = config;
    }

    public AbstractSpell getSpell() {
        return spell;
    }

    public <T> void setDefaultValue(SpellConfigParameter<T> parameter, T value) {
        parameter.set(config, value);
    }
}
