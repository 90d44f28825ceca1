// Forge stand-in.
package net.minecraftforge.common.crafting;

/**
 * Lacks the height method that Forge's interface declares.
 */
public interface IShapedRecipe<T> {
    int getRecipeWidth();
}
