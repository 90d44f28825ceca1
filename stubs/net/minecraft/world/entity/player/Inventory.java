// Minecraft stand-in.
package net.minecraft.world.entity.player;

import net.minecraft.world.*;
import net.minecraft.world.item.*;

public class Inventory extends Container {
    public final Player f_35978_;

    public Inventory(Player player) { super(36); f_35978_ = player; }

    /**
     * Tries only the first empty slot and loses the stack if none is free; Minecraft merges into
     * matching stacks and drops what won't fit.
     */
    public void m_150079_(ItemStack stack) {
        for (int i = 0; i < m_6643_(); i++) if (m_8020_(i).m_41619_()) {
            m_6836_(i, stack);
            return;
        }
    }
}
