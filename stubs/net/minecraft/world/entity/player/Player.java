// Minecraft stand-in.
package net.minecraft.world.entity.player;

import net.minecraft.world.inventory.*;
import net.minecraft.world.level.*;

public class Player {
    public final Level f_19853_;
    /**
     * Starts null here; in Minecraft it starts as the player's own inventory menu.
     */
    public AbstractContainerMenu f_36096_;
    private final Inventory inventory = new Inventory(this);

    public Player(Level level) { f_19853_ = level; }
    public Inventory m_150109_() { return inventory; }
}
