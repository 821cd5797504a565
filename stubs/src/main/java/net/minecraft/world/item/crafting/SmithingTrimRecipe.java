// Stand-in for Minecraft's SmithingTrimRecipe: matches a template, a base and an addition.
package net.minecraft.world.item.crafting;

import net.minecraft.world.level.Level;

public class SmithingTrimRecipe {
    private final Ingredient template;
    private final Ingredient base;
    private final Ingredient addition;

    public SmithingTrimRecipe(Ingredient template, Ingredient base, Ingredient addition) {
        this.template = template;
        this.base = base;
        this.addition = addition;
    }

    public boolean matches(SmithingRecipeInput input, Level level) {
        return template.test(input.template()) && base.test(input.base()) && addition.test(input.addition());
    }
}
