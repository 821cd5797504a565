// Stand-in for Iron's Spells' mod class: on its own mod bus it registers the Iron's Spells entries that the mod looks up
// by id: the blood, holy and nature spell power attributes, the Blood Step spell and the Fireward Ring.
package io.redspace.ironsspellbooks;

import java.util.List;

import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.item.curios.CurioBaseItem;
import io.redspace.ironsspellbooks.spells.blood.BloodStepSpell;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod(IronsSpellbooks.MODID)
public class IronsSpellbooks {
    public static final String MODID = "irons_spellbooks";

    public IronsSpellbooks(IEventBus modBus, ModContainer container) {
        DeferredRegister<Attribute> attributes = DeferredRegister.create(Registries.ATTRIBUTE, MODID);
        for (String school : List.of("blood", "holy", "nature")) {
            String name = school + "_spell_power";
            attributes.register(name, () -> new RangedAttribute("attribute." + MODID + "." + name, 1, 0, 10));
        }
        attributes.register(modBus);
        DeferredRegister<AbstractSpell> spells = DeferredRegister.create(SpellRegistry.SPELL_REGISTRY_KEY, MODID);
        spells.register("blood_step", BloodStepSpell::new);
        spells.register(modBus);
        DeferredRegister<Item> items = DeferredRegister.create(Registries.ITEM, MODID);
        items.register("fireward_ring", () -> new CurioBaseItem(new Item.Properties().stacksTo(1)));
        items.register(modBus);
    }
}
