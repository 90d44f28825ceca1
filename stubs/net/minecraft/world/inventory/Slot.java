// Minecraft stand-in.
package net.minecraft.world.inventory;

import net.minecraft.world.*;
import net.minecraft.world.item.*;

public record Slot(Container container, int index, int x, int y) {
    public ItemStack m_7993_() { return container.m_8020_(index); }
    /**
     * Minecraft's Slot also calls setChanged here.
     */
    public void m_5852_(ItemStack stack) { container.m_6836_(index, stack); }
    public boolean m_6657_() { return !m_7993_().m_41619_(); }
}
