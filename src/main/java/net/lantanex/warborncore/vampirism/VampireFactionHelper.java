package net.lantanex.warborncore.vampirism;

import de.teamlapen.vampirism.api.VampirismAttachments;
import de.teamlapen.vampirism.api.entity.factions.IFaction;
import de.teamlapen.vampirism.api.entity.factions.IFactionPlayerHandler;
import de.teamlapen.vampirism.api.entity.player.hunter.IHunterPlayer;
import de.teamlapen.vampirism.api.entity.player.vampire.IDrinkBloodContext;
import de.teamlapen.vampirism.api.entity.player.vampire.IVampirePlayer;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.fml.ModList;

/**
 * Helper for querying Vampirism faction data at runtime.
 * All lookups are guarded; any failure while reading the attachments
 * yields false, null or 0 instead of an exception.
 */
public final class VampireFactionHelper {

    /**
     * Static helpers only; not meant to be instantiated.
     */
    private VampireFactionHelper() {}

    /**
     * Matched exactly and case-sensitively against the full "namespace:path" form of the faction
     * ID.
     */
    private static final String WEREWOLF_FACTION_ID = "werewolves:werewolf";

    /**
     * Returns {@code true} if the player is a Vampirism vampire (level > 0).
     */
    public static boolean isVampire(Player player) {
        try {
            // In NeoForge, getData creates and attaches a default value when none exists, so
            // hasData is checked first to avoid adding data to players that have none.
            if (!player.hasData(VampirismAttachments.VAMPIRE_PLAYER.get())) return false;
            IVampirePlayer vp = player.getData(VampirismAttachments.VAMPIRE_PLAYER.get());
            // A level of 0 means the attachment exists but the player has not joined the vampire
            // faction.
            return vp.getLevel() > 0;
        } catch (Exception ignored) {
            // Any exception thrown while reading is reported as "not a vampire".
            return false;
        }
    }

    /**
     * Returns the {@link IVampirePlayer} data object, or {@code null} if the player
     * is not a vampire.
     */
    public static IVampirePlayer getVampirePlayer(Player player) {
        try {
            if (!player.hasData(VampirismAttachments.VAMPIRE_PLAYER.get())) return null;
            IVampirePlayer vp = player.getData(VampirismAttachments.VAMPIRE_PLAYER.get());
            // Missing data and level 0 both give null, so callers must null-check before use.
            return vp.getLevel() > 0 ? vp : null;
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Returns {@code true} if the player is a Vampirism hunter.
     */
    public static boolean isHunter(Player player) {
        try {
            if (!player.hasData(VampirismAttachments.HUNTER_PLAYER.get())) return false;
            IHunterPlayer hp = player.getData(VampirismAttachments.HUNTER_PLAYER.get());
            // Level 0 means the hunter data exists but the player is not a hunter.
            return hp.getLevel() > 0;
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Returns {@code true} if the player's current Vampirism faction is Werewolf.
     * Uses the faction's string ID to avoid a hard dependency on the Werewolves mod.
     */
    public static boolean isWerewolf(Player player) {
        // Checked before any attachment read, so installs without werewolves never touch the
        // faction handler here.
        if (!ModList.get().isLoaded("werewolves")) return false;
        try {
            if (!player.hasData(VampirismAttachments.FACTION_PLAYER_HANDLER.get())) return false;
            IFactionPlayerHandler handler = player.getData(VampirismAttachments.FACTION_PLAYER_HANDLER.get());
            IFaction<?> faction = handler.getCurrentFaction();
            // A null faction means the player has no faction, which counts as not a werewolf.
            return faction != null && WEREWOLF_FACTION_ID.equals(faction.getID().toString());
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Returns the player's current Vampirism faction level, or 0 if it cannot be read.
     */
    public static int getFactionLevel(Player player) {
        try {
            if (!player.hasData(VampirismAttachments.FACTION_PLAYER_HANDLER.get())) return 0;
            IFactionPlayerHandler handler = player.getData(VampirismAttachments.FACTION_PLAYER_HANDLER.get());
            // This is the level in whichever faction is current, not only vampire. A failed read
            // also gives 0, so 0 cannot tell "no faction" apart from "unreadable".
            return handler.getCurrentLevel();
        } catch (Exception ignored) {
            return 0;
        }
    }

    /**
     * Returns a do-nothing {@link IDrinkBloodContext} whose entity, stack,
     * block state and position are all empty.
     */
    public static IDrinkBloodContext emptyDrinkContext() {
        // Builds a new instance on every call. It can be passed where a context is required but
        // there is no entity, item or block source.
        return new IDrinkBloodContext() {
            @Override public Optional<LivingEntity> getEntity()     { return Optional.empty(); }
            @Override public Optional<ItemStack>    getStack()      { return Optional.empty(); }
            @Override public Optional<BlockState>   getBlockState() { return Optional.empty(); }
            @Override public Optional<BlockPos>     getBlockPos()   { return Optional.empty(); }
        };
    }
}
