/*
 * Reads the player's equipped Curios slots on server ticks and applies effects from accessories.
 * Every 20 ticks, a werewolf wearing an item that WerewolfSilverHandler treats as silver gets that
 * handler's silver effect. Every 100 ticks, a vampire's first blood bag is balanced against their
 * blood pool, and a Fireward Ring in any slot grants Vampirism's fire protection. Effects are
 * fetched from the registry by id and skipped when not registered, so nothing is applied when the
 * mod that provides them is absent.
 */
package net.lantanex.warborncore.vampirism;

import de.teamlapen.vampirism.api.entity.player.vampire.IVampirePlayer;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.items.IItemHandlerModifiable;
import net.lantanex.warborncore.vampirism.item.BloodBagItem;

import top.theillusivec4.curios.api.CuriosApi;

/**
 * Curios effect handler.
 * Handles: WerewolfSilver passive effect, blood bag transfer and Fireward Ring fire protection.
 */
public final class CuriosCompatHandler {

    private CuriosCompatHandler() {}

    // ── Fire protection (Vampirism-fireward_ring Curios compat) ──────────────────
    private static final ResourceLocation FIREWARD_RING_ID =
            ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "fireward_ring");
    private static final ResourceLocation VAMPIRISM_FIRE_PROTECTION =
            ResourceLocation.fromNamespaceAndPath("vampirism", "fire_protection");
    private static final int FIRE_PROTECTION_DURATION = 200; // 10 s (two-cycle buffer)
    private static final int FIRE_PROTECTION_REFRESH  = 100; // check every 5 s

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        // Players without a Curios inventory get none of these effects.
        CuriosApi.getCuriosInventory(player).ifPresent(handler -> {
            IItemHandlerModifiable curios = handler.getEquippedCurios();
            // ── WerewolfSilver effect (every second) ──────────────────────────────
            if (player.tickCount % 20 == 0 && VampireFactionHelper.isWerewolf(player)) {
                Holder<MobEffect> silver = BuiltInRegistries.MOB_EFFECT
                        .getHolder(WerewolfSilverHandler.WEREWOLVES_SILVER_EFFECT)
                        .orElse(null);
                if (silver != null) {
                    for (int i = 0; i < curios.getSlots(); i++) {
                        if (WerewolfSilverHandler.isSilverItem(curios.getStackInSlot(i))) {
                            // At 30 ticks against a 20-tick check, the effect stays on while the
                            // item is worn and wears off about 10 ticks after the next check that
                            // finds no silver.
                            player.addEffect(new MobEffectInstance(silver, 30, 0));
                            break;
                        }
                    }
                }
            }
            // ── Blood bag + fire protection (every 5 s, vampires only) ────────────
            if (player.tickCount % FIRE_PROTECTION_REFRESH == 0
                    && VampireFactionHelper.isVampire(player)) {
                // These flags limit each cycle to the first blood bag found and let the scan stop
                // as soon as both a bag and a ring have been seen.
                boolean bagProcessed = false;
                boolean ringFound = false;
                for (int i = 0; i < curios.getSlots(); i++) {
                    ItemStack stack = curios.getStackInSlot(i);
                    if (stack.isEmpty()) continue;
                    // Because this is an else-if, a stack that is a blood bag is never also tested
                    // as the ring.
                    if (!bagProcessed && stack.getItem() instanceof BloodBagItem) {
                        processBloodBag(player, stack);
                        bagProcessed = true;
                    } else if (!ringFound && FIREWARD_RING_ID.equals(BuiltInRegistries.ITEM.getKey(stack.getItem()))) {
                        ringFound = true;
                    }
                    if (bagProcessed && ringFound) break;
                }
                if (ringFound) {
                    Holder<MobEffect> fireProt =
                            BuiltInRegistries.MOB_EFFECT.getHolder(VAMPIRISM_FIRE_PROTECTION).orElse(null);
                    if (fireProt != null) {
                        // Applied as ambient with particles off, and lasting twice the refresh
                        // interval so one late check does not drop it.
                        player.addEffect(new MobEffectInstance(fireProt, FIRE_PROTECTION_DURATION, 0, true, false));
                    }
                }
            }
        });
    }

    // ── Blood bag transfer logic ───────────────────────────────────────────────────

    private static void processBloodBag(ServerPlayer player, ItemStack bagStack) {
        IVampirePlayer v = VampireFactionHelper.getVampirePlayer(player);
        if (v == null) return;

        int blood    = v.getBloodLevel();
        int maxBlood = v.getBloodStats().getMaxBlood();
        int stored   = BloodBagItem.getStoredBlood(bagStack);

        // Integer division rounds the half-way mark down: with maxBlood 21, blood 10 qualifies and
        // blood 11 does not. Between half and full blood, neither branch moves anything.
        if (blood <= maxBlood / 2 && stored > 0) {
            // Player at or below 50% — transfer up to 5 units from bag to player
            int toTransfer = Math.min(Math.min(maxBlood - blood, BloodBagItem.MAX_BLOOD_PER_DRINK), stored);
            if (toTransfer > 0) {
                // The bag is lowered before drinkBlood is called, so the stored count already
                // reflects the transfer.
                BloodBagItem.setStoredBlood(bagStack, stored - toTransfer);
                v.drinkBlood(toTransfer, 0.3f, VampireFactionHelper.emptyDrinkContext());
            }
        } else if (blood >= maxBlood && stored < BloodBagItem.CAPACITY) {
            // Player at full blood — siphon up to 5 units from player into bag
            int toTransfer = Math.min(BloodBagItem.MAX_BLOOD_PER_DRINK, BloodBagItem.CAPACITY - stored);
            if (toTransfer > 0) {
                BloodBagItem.setStoredBlood(bagStack, stored + toTransfer);
                v.useBlood(toTransfer, true);
            }
        }
    }
}
