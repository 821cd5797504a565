/*
 * Drives the mod's blood bag and werewolf injection through the item methods the game itself
 * calls: use, hover text and the item bar. Items are looked up by path in the warborn_spell_core
 * namespace, and the game is started once before any test runs. The item and inject helpers are
 * also used by VampireItemsNoWerewolvesTest, which starts the game differently.
 */
package net.lantanex.warborncore.vampirism;

import static org.junit.jupiter.api.Assertions.*;

import de.teamlapen.vampirism.entity.factions.FactionPlayerHandler;
import java.util.ArrayList;
import java.util.List;
import net.lantanex.warborncore.TestGame;
import net.lantanex.warborncore.vampirism.item.BloodBagItem;
import net.minecraft.ChatFormatting;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class VampireItemsTest {
    @BeforeAll
    static void start() {
        TestGame.start();
    }

    static Item item(String path) {
        return BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("warborn_spell_core", path));
    }

    static InteractionResult inject(ServerPlayer p, ItemStack stack) {
        // The stack goes into the main hand first because use is called for MAIN_HAND; count
        // changes then show up on the caller's own stack object.
        p.setItemSlot(EquipmentSlot.MAINHAND, stack);
        return stack.getItem().use(p.level(), p, InteractionHand.MAIN_HAND).getResult();
    }

    /**
     * Stores the given blood, then checks the first tooltip line, the bar width, that the bar
     * shows only when blood is above zero, and a bar colour that stays 0xAA0000 at every fill
     * level.
     */
    static void bag(ItemStack stack, int blood, int bar, String text, ChatFormatting colour) {
        BloodBagItem.setStoredBlood(stack, blood);
        List<Component> tooltip = new ArrayList<>();
        stack.getItem().appendHoverText(stack, Item.TooltipContext.EMPTY, tooltip, TooltipFlag.NORMAL);
        assertEquals(Component.literal(text).withStyle(colour), tooltip.get(0));
        assertEquals(bar, stack.getItem().getBarWidth(stack));
        assertEquals(blood > 0, stack.getItem().isBarVisible(stack));
        assertEquals(0xAA0000, stack.getItem().getBarColor(stack));
    }

    @Test
    void bloodBagTooltipAndBar() {
        ItemStack stack = new ItemStack(item("blood_bag"));
        // Stored blood is shown times 100, so 40 reads 4000 mB. The colour goes from dark gray
        // when empty to red at half to dark red when full, and the bar grows from 0 through 7 to
        // 13.
        bag(stack, 0, 0, "Blood: 0 mB / 8000 mB", ChatFormatting.DARK_GRAY);
        bag(stack, 40, 7, "Blood: 4000 mB / 8000 mB", ChatFormatting.RED);
        // Storing 95 is capped at the maximum of 80, so the tooltip reads 8000 mB and the next
        // line checks the clamped value.
        bag(stack, 95, 13, "Blood: 8000 mB / 8000 mB", ChatFormatting.DARK_RED);
        assertEquals(80, BloodBagItem.getStoredBlood(stack));
    }

    @Test
    void werewolfInjection() {
        Item injection = item("werewolf_injection");
        ServerPlayer p = TestGame.player();
        ItemStack stack = new ItemStack(injection, 3);
        // A successful use takes one of the three injections, leaving 2 and applying the
        // werewolves lupus_sanguinem effect.
        assertEquals(InteractionResult.SUCCESS, inject(p, stack));
        assertTrue(p.hasEffect(BuiltInRegistries.MOB_EFFECT.getHolder(ResourceLocation.parse("werewolves:lupus_sanguinem")).orElseThrow()));
        assertEquals(2, stack.getCount());
        // With instabuild set (creative abilities) the next use still succeeds but the count stays
        // at 2.
        p.getAbilities().instabuild = true;
        assertEquals(InteractionResult.SUCCESS, inject(p, stack));
        assertEquals(2, stack.getCount());
        // On a ClientLevel, use returns PASS and changes nothing.
        assertEquals(InteractionResult.PASS, stack.getItem().use(new ClientLevel(), p, InteractionHand.MAIN_HAND).getResult());
        ServerPlayer vampire = TestGame.player();
        // A player already in the vampire faction is refused: FAIL, the single injection is kept,
        // and one chat line explains why.
        FactionPlayerHandler.join(vampire, "vampirism:vampire", 1);
        ItemStack one = new ItemStack(injection);
        assertEquals(InteractionResult.FAIL, inject(vampire, one));
        assertEquals(1, one.getCount());
        assertEquals(List.of(Component.literal("§cYou cannot become a werewolf.")), vampire.messages);
    }
}
