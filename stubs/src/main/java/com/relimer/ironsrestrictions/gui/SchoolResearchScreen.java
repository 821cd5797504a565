// Stand-in for Iron's Restrictions' SchoolResearchScreen: lists the enabled spells of a school up to the offered rarity.
package com.relimer.ironsrestrictions.gui;

import java.util.List;

import com.relimer.ironsrestrictions.util.ConfigurableRarity;
import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.SchoolType;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;

public class SchoolResearchScreen extends Screen {
    public SchoolType school;
    public List<AbstractSpell> learnableSpells;

    public SchoolResearchScreen(Component title, InteractionHand hand, SchoolType school, ConfigurableRarity rarity) {
        super(title);
        this.school = school;
        learnableSpells = SpellRegistry.getEnabledSpells().stream()
                .filter(s -> s.getSchoolType() == school && s.getMinRarity() <= rarity.ordinal()).toList();
    }
}
