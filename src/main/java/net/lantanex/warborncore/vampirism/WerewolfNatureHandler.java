/*
 * Once a second on the server, each player's nature spell power attribute is looked up and the
 * +0.10 bonus modifier is reconciled with whether they are a werewolf. The modifier is always
 * removed by its fixed id and re-added only for werewolves. This way, losing werewolf status
 * clears the bonus on the next check, and the re-add never meets an existing modifier with the
 * same id, which the attribute instance would reject.
 */
package net.lantanex.warborncore.vampirism;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Werewolves get +0.10 Nature spell power constantly. Looks up the irons_spellbooks attribute in the
 * registry and applies a modifier directly on the live attribute instance.
 */
public final class WerewolfNatureHandler {

    private WerewolfNatureHandler() {}

    private static final ResourceLocation NATURE_SPELL_POWER_ID =
        ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "nature_spell_power");

    private static final ResourceLocation NATURE_POWER_MODIFIER_ID =
        ResourceLocation.fromNamespaceAndPath("warborn_spell_core", "werewolf_nature_power");

    /**
     * Flat ADD_VALUE amount; a player with base nature power 1.0 would read 1.1 while the modifier
     * is present.
     */
    private static final double SPELL_POWER_BONUS = 0.10;

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer p)) return;
        // Runs only on ticks divisible by 20, about once a second at the normal tick rate.
        if (p.tickCount % 20 != 0) return;

        boolean werewolf = VampireFactionHelper.isWerewolf(p);

        // If no mod registers this attribute, the holder is absent and the handler does nothing.
        Holder<Attribute> holder = BuiltInRegistries.ATTRIBUTE.getHolder(NATURE_SPELL_POWER_ID).orElse(null);
        if (holder == null) return;

        AttributeInstance instance = p.getAttribute(holder);
        // A player without this attribute has no instance to modify, so there is nothing to do.
        if (instance == null) return;

        // Always clear our modifier first
        if (instance.getModifier(NATURE_POWER_MODIFIER_ID) != null) {
            instance.removeModifier(NATURE_POWER_MODIFIER_ID);
        }

        if (werewolf) {
            instance.addPermanentModifier(new AttributeModifier(
                NATURE_POWER_MODIFIER_ID,
                SPELL_POWER_BONUS,
                AttributeModifier.Operation.ADD_VALUE
            ));
        }
    }
}
