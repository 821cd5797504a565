/*
 * Once per second on the server, checks whether the player is a vampire with Vampirism's teleport
 * skill enabled and, if so, adds Iron's Spellbooks' blood step spell to their learned spells. The
 * skill and the spell are looked up in their registries by id on every check, and any missing
 * piece ends the tick with no change. This handler only teaches the spell and never unlearns it,
 * so turning the skill off later leaves blood step learned.
 */
package net.lantanex.warborncore.vampirism;

import de.teamlapen.vampirism.api.VampirismRegistries;
import de.teamlapen.vampirism.api.entity.player.skills.ISkill;
import de.teamlapen.vampirism.api.entity.player.vampire.IVampirePlayer;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.capabilities.magic.SyncedSpellData;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Teaches vampire players the Blood Step spell (irons_spellbooks) when they have
 * the Teleport skill (vampirism) unlocked.
 */
public final class VampireBloodStepHandler {

    private VampireBloodStepHandler() {}

    private static final ResourceLocation TELEPORT_SKILL_ID =
            ResourceLocation.fromNamespaceAndPath("vampirism", "teleport");

    private static final ResourceLocation BLOOD_STEP_SPELL_ID =
            ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "blood_step");

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (player.tickCount % 20 != 0) return;

        IVampirePlayer vampire = VampireFactionHelper.getVampirePlayer(player);
        // Null for players who are not vampires, which stops the check here.
        if (vampire == null) return;

        ISkill<?> teleportSkill = VampirismRegistries.SKILL.get().get(TELEPORT_SKILL_ID);
        if (teleportSkill == null || !vampire.getSkillHandler().isSkillEnabled(teleportSkill)) return;

        AbstractSpell bloodStep = SpellRegistry.getSpell(BLOOD_STEP_SPELL_ID);
        if (bloodStep == null) return;

        SyncedSpellData syncedData = MagicData.getPlayerMagicData(player).getSyncedData();
        // Checking first means learnSpell runs only once, not on every second the player keeps the
        // skill.
        if (!syncedData.isSpellLearned(bloodStep)) {
            syncedData.learnSpell(bloodStep);
        }
    }
}
