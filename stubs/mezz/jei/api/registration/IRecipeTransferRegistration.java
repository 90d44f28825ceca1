// JEI stand-in: a record here.
package mezz.jei.api.registration;

import java.util.*;
import mezz.jei.api.recipe.*;
import mezz.jei.api.recipe.transfer.*;

public record IRecipeTransferRegistration(List<IRecipeTransferHandler<?, ?>> handlers) {
    /**
     * Only lists the handler; JEI files it under the given recipe type, which this stub ignores.
     */
    public <R> void addRecipeTransferHandler(IRecipeTransferHandler<?, R> handler, RecipeType<R> recipeType) { handlers.add(handler); }
}
