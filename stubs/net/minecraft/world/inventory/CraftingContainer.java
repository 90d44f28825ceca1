// Minecraft stand-in.
package net.minecraft.world.inventory;

import net.minecraft.world.*;

public class CraftingContainer extends Container {
    /**
     * The menu is ignored, so grid changes notify nothing; Minecraft tells the menu its slots
     * changed.
     */
    public CraftingContainer(AbstractContainerMenu menu, int width, int height) { super(width * height); }
}
