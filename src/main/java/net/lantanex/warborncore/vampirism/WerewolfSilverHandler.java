/*
 * Makes werewolf players vulnerable to the silver effect that the werewolves mod registers,
 * through three separate paths. Once a second, any silver item worn or held gives a short effect.
 * A silver food is flagged by player UUID from the start of eating until the use stops or
 * finishes, and finishing it applies a longer, config-driven effect. Damage from an attacker
 * holding a silver weapon is multiplied and adds a 100-tick effect. All silver checks go through
 * configurable lists that match either exact item ids or whole namespaces.
 */
package net.lantanex.warborncore.vampirism;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Werewolf silver vulnerability using the Werewolves mod's silver effect.
 *
 * Wearing or holding a configured silver item applies a short silver effect, eating silver food
 * applies a longer one, and silver weapons deal multiplied damage to werewolves.
 */
public final class WerewolfSilverHandler {

    private WerewolfSilverHandler() {}

    static final ResourceLocation WEREWOLVES_SILVER_EFFECT =
        ResourceLocation.fromNamespaceAndPath("werewolves", "silver");

    /**
     * Returns null when the silver effect is not registered; every caller checks for null and
     * skips the effect.
     */
    private static Holder<MobEffect> silverHolder() {
        return BuiltInRegistries.MOB_EFFECT.getHolder(WEREWOLVES_SILVER_EFFECT)
            .orElse(null);
    }

    // ── Passive silver debuff ────────────────────────────────────────────────

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer p)) return;
        if (p.tickCount % 20 != 0) return;
        if (!VampireFactionHelper.isWerewolf(p)) return;

        Holder<MobEffect> silver = silverHolder();
        if (silver == null) return;

        // Stops at the first silver item, so one worn piece or several give the same single
        // effect. Its 30-tick length outlasts the 20-tick check interval, so it stays on while the
        // item is equipped and expires within 30 ticks of removal.
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (isSilverItem(p.getItemBySlot(slot))) {
                p.addEffect(new MobEffectInstance(silver, 30, 0));
                break;
            }
        }
    }

    // ── Silver food burn effect ──────────────────────────────────────────────

    private static final Set<UUID> consumingSilverFood = ConcurrentHashMap.newKeySet();

    /**
     * Marks a werewolf player in a concurrent UUID set when they begin eating a silver food;
     * isConsumingSilverFood reads the set, and Stop or Finish clears the entry.
     */
    @SubscribeEvent
    public static void onItemUseStart(LivingEntityUseItemEvent.Start event) {
        if (event.getEntity().level().isClientSide()) return;
        if (!(event.getEntity() instanceof ServerPlayer p)) return;
        if (!VampireFactionHelper.isWerewolf(p)) return;

        ItemStack item = event.getItem();
        // Only items with a food component count as eating, so other silver items that can be used
        // never set the flag.
        if (!isEdible(item)) return;

        if (isSilverItem(item)) {
            consumingSilverFood.add(p.getUUID());
        }
    }

    @SubscribeEvent
    public static void onItemUseStop(LivingEntityUseItemEvent.Stop event) {
        if (!(event.getEntity() instanceof ServerPlayer p)) return;
        // Fires when a use is interrupted before finishing. It clears the flag for any player, and
        // removing an absent UUID does nothing.
        consumingSilverFood.remove(p.getUUID());
    }

    @SubscribeEvent
    public static void onItemUseFinish(LivingEntityUseItemEvent.Finish event) {
        if (event.getEntity().level().isClientSide()) return;
        if (!(event.getEntity() instanceof ServerPlayer p)) return;
        if (!VampireFactionHelper.isWerewolf(p)) return;

        ItemStack item = event.getItem();
        if (!isEdible(item)) return;
        if (!isSilverItem(item)) return;

        // Clears the flag before applying the effect, so the flag covers only the time spent
        // eating.
        consumingSilverFood.remove(p.getUUID());
        applySilverIngestionEffect(p);

        p.displayClientMessage(
            Component.literal(
                "\u00a76The silver burns through your gut..."
            ),
            true
        );
    }

    /**
     * True only between the start of eating a silver food and its stop or finish.
     */
    public static boolean isConsumingSilverFood(Player player) {
        return consumingSilverFood.contains(player.getUUID());
    }

    /**
     * Apply the Werewolves silver ingestion effect.
     *
     * Calls SilverEffect.createSilverEffect via reflection; if that is unavailable or
     * returns nothing, falls back to the registered silver effect.
     */
    private static void applySilverIngestionEffect(ServerPlayer player) {
        // The configured value is used as the effect duration in ticks on both paths below.
        int duration = VampireFeaturesConfig.SILVER_FOOD_EFFECT_DURATION.get();

        try {
            // Try SilverEffect.createSilverEffect(entity, 0, duration)
            Class<?> seCls = Class.forName("de.teamlapen.werewolves.effects.SilverEffect");
            Method createMethod = seCls.getMethod(
                "createSilverEffect", LivingEntity.class, int.class, int.class
            );
            // Static method, so the receiver is null and the amplifier is 0. A missing class or
            // method, a failed call or a failed cast all land in the catch, which moves on to the
            // fallback.
            MobEffectInstance effect = (MobEffectInstance) createMethod.invoke(null, player, 0, duration);
            if (effect != null) {
                player.addEffect(effect);
                return;
            }
        } catch (Exception ignored) {}

        // Fallback: use the registered holder
        Holder<MobEffect> silver = silverHolder();
        if (silver != null) {
            // Fallback effect at amplifier 0 for the same configured duration; if the effect is
            // not registered either, nothing is applied.
            player.addEffect(new MobEffectInstance(silver, duration, 0));
        }
    }

    // ── Silver weapon ────────────────────────────────────────────────────────

    @SubscribeEvent
    public static void onSilverWeaponHurt(LivingIncomingDamageEvent event) {
        if (event.getEntity().level().isClientSide()) return;
        if (!(event.getEntity() instanceof Player victim)) return;
        if (!VampireFactionHelper.isWerewolf(victim)) return;
        // Uses the causing entity of the damage source, so for projectiles the shooter's held
        // items are checked, not the projectile.
        if (!(event.getSource().getEntity() instanceof LivingEntity attacker)) return;

        ItemStack mainHand = attacker.getMainHandItem();
        ItemStack offHand  = attacker.getOffhandItem();
        boolean usingSilverWeapon =
            (!mainHand.isEmpty() && isSilverWeapon(mainHand)) ||
            (!offHand.isEmpty()  && isSilverWeapon(offHand));

        if (!usingSilverWeapon) return;

        // The double config value is narrowed to float; for example, a multiplier of 1.5 turns 8
        // incoming damage into 12.
        float multiplier = VampireFeaturesConfig.SILVER_WEAPON_MULTIPLIER.get().floatValue();
        event.setAmount(event.getAmount() * multiplier);

        Holder<MobEffect> silver = silverHolder();
        if (silver != null) {
            // Hits with a silver weapon also apply 100 ticks of the silver effect at amplifier 0.
            victim.addEffect(new MobEffectInstance(silver, 100, 0));
        }
    }

    // ── Item checks ──────────────────────────────────────────────────────────

    public static boolean isSilverItem(ItemStack stack) {
        return matches(stack, VampireFeaturesConfig.SILVER_ITEM_LIST.get());
    }

    public static boolean isSilverWeapon(ItemStack stack) {
        return matches(stack, VampireFeaturesConfig.SILVER_WEAPON_LIST.get());
    }

    // Entries match either a full item id or a whole mod namespace
    private static boolean matches(ItemStack stack, List<? extends String> list) {
        if (stack.isEmpty()) return false;
        ResourceLocation key = BuiltInRegistries.ITEM.getKey(stack.getItem());
        if (key == null) return false;
        // For an item keyed "minecraft:iron_sword", a list entry of either "minecraft:iron_sword"
        // or just "minecraft" matches.
        return list.contains(key.toString()) || list.contains(key.getNamespace());
    }

    private static boolean isEdible(ItemStack stack) {
        // Any stack carrying a food data component is treated as edible.
        return stack.get(DataComponents.FOOD) != null;
    }

    public static boolean werewolvesLoaded() {
        return ModList.get().isLoaded("werewolves");
    }
}
