// Stand-in for JEI's IJeiRuntime: gives plugins the live ingredient manager.
package mezz.jei.api.runtime;

public interface IJeiRuntime {
    IIngredientManager getIngredientManager();
}
