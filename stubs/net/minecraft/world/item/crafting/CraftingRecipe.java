// Minecraft stand-in.
package net.minecraft.world.item.crafting;

import java.util.*;

public interface CraftingRecipe {
    List<Ingredient> m_7527_();
}
