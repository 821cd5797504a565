// Stand-in for Vampirism's attachment types: vampire, hunter and faction data kept on each player.
package de.teamlapen.vampirism.api;

import java.util.function.Supplier;

import de.teamlapen.vampirism.api.entity.factions.IFactionPlayerHandler;
import de.teamlapen.vampirism.api.entity.player.hunter.IHunterPlayer;
import de.teamlapen.vampirism.api.entity.player.vampire.IVampirePlayer;
import de.teamlapen.vampirism.entity.factions.FactionPlayerHandler;
import de.teamlapen.vampirism.entity.player.hunter.HunterPlayer;
import de.teamlapen.vampirism.entity.player.vampire.VampirePlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.attachment.AttachmentType;

public class VampirismAttachments {
    /**
     * Built without a serializer, so NeoForge never writes this data to the player's save, unlike
     * Vampirism's persisted player data.
     */
    private static final AttachmentType<IVampirePlayer> VAMPIRE = AttachmentType.<IVampirePlayer>builder(h -> new VampirePlayer((Player) h)).build();
    private static final AttachmentType<IHunterPlayer> HUNTER = AttachmentType.<IHunterPlayer>builder(h -> new HunterPlayer((Player) h)).build();
    private static final AttachmentType<IFactionPlayerHandler> HANDLER = AttachmentType.<IFactionPlayerHandler>builder(() -> new FactionPlayerHandler()).build();
    public static final Supplier<AttachmentType<IVampirePlayer>> VAMPIRE_PLAYER = () -> VAMPIRE;
    public static final Supplier<AttachmentType<IHunterPlayer>> HUNTER_PLAYER = () -> HUNTER;
    public static final Supplier<AttachmentType<IFactionPlayerHandler>> FACTION_PLAYER_HANDLER = () -> HANDLER;
}
