/*
 * Turns the player into a werewolf when the item is used, but only on the server and only when the
 * Werewolves mod is loaded. The mod's eligibility check and effect are found by class and method
 * name at runtime and called through reflection. The action-bar message tells the player why the
 * use failed or that it worked. One item is used up only after the effect has been applied.
 */
package net.lantanex.warborncore.vampirism.item;

import java.lang.reflect.Method;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.fml.ModList;

public class WerewolfInjectionItem extends Item {

    public WerewolfInjectionItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        // The client only passes, so the whole conversion and the item use run once, on the
        // server.
        if (level.isClientSide()) {
            return InteractionResultHolder.pass(stack);
        }

        // A player that is not a ServerPlayer drops through to the pass at the end with nothing
        // done.
        if (player instanceof ServerPlayer sp) {
            if (!ModList.get().isLoaded("werewolves")) {
                sp.displayClientMessage(Component.literal("§cThe Werewolves mod is not installed."), true);
                return InteractionResultHolder.fail(stack);
            }

            try {
                // Check if the player is allowed to become a werewolf
                Class<?> helper = Class.forName("de.teamlapen.werewolves.util.Helper");
                Method canBecome = helper.getMethod("canBecomeWerewolf", Player.class);
                // Both lookups are static, so null is passed as the target; the result is unboxed
                // from Object.
                boolean allowed = (boolean) canBecome.invoke(null, player);

                // A refusal ends the use before the effect is applied and leaves the stack intact.
                if (!allowed) {
                    sp.displayClientMessage(Component.literal("§cYou cannot become a werewolf."), true);
                    return InteractionResultHolder.fail(stack);
                }

                // Apply the Lupus Sanguinem effect
                Class<?> effect = Class.forName("de.teamlapen.werewolves.effects.LupusSanguinemEffect");
                Method addEffect = effect.getMethod("addSanguinemEffect", LivingEntity.class);
                addEffect.invoke(null, player);

                // Creative players keep the item; everyone else loses one from the held stack.
                if (!player.getAbilities().instabuild) {
                    stack.shrink(1);
                }

                sp.displayClientMessage(Component.literal("§6The beast stirs within you..."), true);
                return InteractionResultHolder.success(stack);

            } catch (Exception e) {
                sp.displayClientMessage(Component.literal("§cThe injection had no effect."), true);
                return InteractionResultHolder.fail(stack);
            }
        }

        return InteractionResultHolder.pass(stack);
    }
}
