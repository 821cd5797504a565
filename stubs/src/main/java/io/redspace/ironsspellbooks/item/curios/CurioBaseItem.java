// Stand-in for Iron's Spells' CurioBaseItem: a curio item that knows whether an entity wears it.
package io.redspace.ironsspellbooks.item.curios;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import top.theillusivec4.curios.api.CuriosApi;

public class CurioBaseItem extends Item {
    public CurioBaseItem(Item.Properties properties) {
        super(properties);
    }

    public boolean isEquippedBy(LivingEntity entity) {
        return CuriosApi.getCuriosInventory(entity).map(h -> {
            var inv = h.getEquippedCurios();
            for (int i = 0; i < inv.getSlots(); i++) if (inv.getStackInSlot(i).getItem() == this) return true;
            return false;
        }).orElse(false);
    }
}
