/*
 * Holds a deferred item register. register must attach it to the mod event bus before registration
 * runs, and only after that do the holders resolve to items.
 */
package net.lantanex.warborncore.vampirism;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.lantanex.warborncore.vampirism.item.BloodBagItem;
import net.lantanex.warborncore.vampirism.item.WerewolfInjectionItem;

/**
 * Items of the vampirism integration, registered as warborn_spell_core:blood_bag and
 * warborn_spell_core:werewolf_injection.
 */
public final class VampireItems {
    private VampireItems() {}

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(Registries.ITEM, "warborn_spell_core");

    /**
     * Stacks to one; the injection keeps the default stack size.
     */
    public static final DeferredHolder<Item, BloodBagItem> BLOOD_BAG =
            ITEMS.register("blood_bag", () -> new BloodBagItem(new Item.Properties().stacksTo(1)));

    public static final DeferredHolder<Item, WerewolfInjectionItem> WEREWOLF_INJECTION =
            ITEMS.register("werewolf_injection", () -> new WerewolfInjectionItem(new Item.Properties()));

    /**
     * Called once with the mod's event bus; until then nothing in ITEMS is registered.
     */
    public static void register(IEventBus modBus) {
        ITEMS.register(modBus);
    }
}
