// Stand-in for Envelope's AddressTagScreen: the screen for writing an address tag.
package io.github.mortuusars.envelope.client.gui.screen;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class AddressTagScreen extends Screen {
    public AddressTagScreen() {
        super(Component.translatable("gui.envelope.address_tag"));
    }
}
