// JEI stand-in.
package mezz.jei.api.constants;

import mezz.jei.api.recipe.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.crafting.*;

public class RecipeTypes {
    public static final RecipeType<CraftingRecipe> CRAFTING = new RecipeType<>(new ResourceLocation("minecraft", "crafting"));
}
