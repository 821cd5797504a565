// Stand-in for JEI's ingredient manager: keeps one list per ingredient type; item stacks match by item and components.
package mezz.jei.library.ingredients;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.runtime.IIngredientManager;
import net.minecraft.world.item.ItemStack;

public class IngredientManager implements IIngredientManager {
    private final Map<IIngredientType<?>, List<Object>> lists = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <V> Collection<V> getAllIngredients(IIngredientType<V> type) {
        return List.copyOf((List<V>) (List<?>) lists.getOrDefault(type, List.of()));
    }

    public <V> void addIngredientsAtRuntime(IIngredientType<V> type, Collection<V> ingredients) {
        lists.computeIfAbsent(type, t -> new ArrayList<>()).addAll(ingredients);
    }

    public <V> void removeIngredientsAtRuntime(IIngredientType<V> type, Collection<V> ingredients) {
        List<Object> list = lists.get(type);
        if (list != null) list.removeIf(o -> ingredients.stream().anyMatch(i -> same(o, i)));
    }

    private static boolean same(Object a, Object b) {
        return a instanceof ItemStack x && b instanceof ItemStack y ? ItemStack.isSameItemSameComponents(x, y) : a.equals(b);
    }
}
