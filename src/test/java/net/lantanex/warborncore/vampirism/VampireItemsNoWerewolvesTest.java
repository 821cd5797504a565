/*
 * Checks the werewolf injection when the game starts on the client side with only vampirism
 * loaded: using it must fail, consume nothing and send exactly one chat line saying the werewolves
 * mod is missing.
 */
package net.lantanex.warborncore.vampirism;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.lantanex.warborncore.TestGame;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import org.junit.jupiter.api.Test;

class VampireItemsNoWerewolvesTest {
    @Test
    void injectionRefusedWithoutWerewolves() {
        // Listing only "vampirism" here is what leaves werewolves unloaded; VampireItemsTest
        // starts with no arguments.
        TestGame.start(Dist.CLIENT, "vampirism");
        ServerPlayer p = TestGame.player();
        ItemStack stack = new ItemStack(VampireItemsTest.item("werewolf_injection"));
        assertEquals(InteractionResult.FAIL, VampireItemsTest.inject(p, stack));
        assertEquals(1, stack.getCount());
        assertEquals(List.of(Component.literal("§cThe Werewolves mod is not installed.")), p.messages);
    }
}
