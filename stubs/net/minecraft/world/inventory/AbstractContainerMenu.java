// Minecraft stand-in.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public abstract class AbstractContainerMenu {
    public final int f_38840_;
    public final List<Slot> f_38839_ = new ArrayList<>();
    private final MenuType<?> type;

    protected AbstractContainerMenu(MenuType<?> type, int containerId) { this.type = type; f_38840_ = containerId; }

    public MenuType<?> m_6772_() { return type; }

    protected Slot m_38897_(Slot slot) {
        f_38839_.add(slot);
        return slot;
    }

    public Slot m_38853_(int index) { return f_38839_.get(index); }
    public abstract ItemStack m_7648_(Player player, int index);
    public abstract boolean m_6875_(Player player);
    /**
     * Does nothing here; Minecraft also returns the stack held on the cursor to the player.
     */
    public void m_6877_(Player player) {}
}
