// Stand-in for Werewolves' Helper: werewolf faction checks and lookup (or registration) of its own effects.
package de.teamlapen.werewolves.util;

import java.util.function.Supplier;

import de.teamlapen.vampirism.api.VampirismAttachments;
import de.teamlapen.vampirism.api.entity.factions.IFaction;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.player.Player;

public class Helper {
    private static IFaction<?> faction(Player player) {
        return player.hasData(VampirismAttachments.FACTION_PLAYER_HANDLER.get()) ? player.getData(VampirismAttachments.FACTION_PLAYER_HANDLER.get()).getCurrentFaction() : null;
    }

    public static boolean isWerewolf(Player player) {
        IFaction<?> f = faction(player);
        return f != null && f.getID().toString().equals("werewolves:werewolf");
    }

    public static boolean canBecomeWerewolf(Player player) {
        return faction(player) == null;
    }

    public static Holder<MobEffect> effect(String path, Supplier<MobEffect> factory) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("werewolves", path);
        Holder<MobEffect> h = BuiltInRegistries.MOB_EFFECT.getHolder(id).orElse(null);
        return h != null ? h : BuiltInRegistries.MOB_EFFECT.register(id, factory.get());
    }
}
