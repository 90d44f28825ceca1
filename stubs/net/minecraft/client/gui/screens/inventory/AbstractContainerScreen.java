// Minecraft stand-in: Screen folded in; drawing does nothing.
package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {
    public final T f_97732_;
    protected int f_97726_ = 176, f_97727_ = 166, f_97735_, f_97736_;

    /**
     * Keeps only the menu; Minecraft's screen also keeps the player's inventory and the title.
     */
    public AbstractContainerScreen(T menu, Inventory inventory, Component title) { f_97732_ = menu; }
    protected abstract void m_7286_(PoseStack poseStack, float partialTick, int mouseX, int mouseY);
    public void m_93228_(PoseStack poseStack, int x, int y, int u, int v, int width, int height) {}
}
