// Stand-in for Magic From The East's MFTEItemRegistries: the soulward ring curio, registered as iss_magicfromtheeast:soulward_ring.
package net.warphan.iss_magicfromtheeast.registries;

import java.util.function.Supplier;

import io.redspace.ironsspellbooks.item.curios.CurioBaseItem;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class MFTEItemRegistries {
    private static final Item RING = new CurioBaseItem(new Item.Properties().stacksTo(1));
    public static final Supplier<Item> SOULWARD_RING = () -> RING;

    static {
        BuiltInRegistries.ITEM.register(ResourceLocation.fromNamespaceAndPath("iss_magicfromtheeast", "soulward_ring"), RING);
    }
}
