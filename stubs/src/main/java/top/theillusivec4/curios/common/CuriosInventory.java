// Stand-in for Curios' curio inventory: equipped stacks, each in a slot of a named type ("ring", "belt", "spellbook"...).
package top.theillusivec4.curios.common;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandlerModifiable;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

public class CuriosInventory implements ICuriosItemHandler, IItemHandlerModifiable {
    public final List<String> slotIds = new ArrayList<>();
    public final List<ItemStack> stacks = new ArrayList<>();

    public IItemHandlerModifiable getEquippedCurios() {
        return this;
    }

    public int getSlots() {
        return stacks.size();
    }

    public ItemStack getStackInSlot(int slot) {
        return stacks.get(slot);
    }

    public void setStackInSlot(int slot, ItemStack stack) {
        stacks.set(slot, stack);
    }
}
