package com.example.examplemod;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.network.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

/** A 3x3 crafting grid (slots 0 to 8), then the player's 36 slots. */
public class TerminalMenu extends AbstractContainerMenu {
    private final CraftingContainer craftGrid = new CraftingContainer(this, 3, 3);
    private final Inventory inventory;
    private final Level level;
    private final BlockPos connectorPos;

    // The client's menu, from the connector position that the server wrote.
    public TerminalMenu(int containerId, Inventory inventory, FriendlyByteBuf extraData) {
        this(containerId, inventory, extraData.m_130135_());
    }

    public TerminalMenu(int containerId, Inventory inventory, BlockPos connectorPos) {
        super(ExampleMod.TERMINAL_MENU.get(), containerId);
        this.inventory = inventory;
        this.level = inventory.f_35978_.f_19853_;
        this.connectorPos = connectorPos;
        for (int i = 0; i < 9; i++) m_38897_(new Slot(craftGrid, i, 30 + i % 3 * 18, 17 + i / 3 * 18));
        for (int i = 0; i < 36; i++) m_38897_(new Slot(inventory, i, 8 + i % 9 * 18, i < 9 ? 142 : 66 + i / 9 * 18));
        if (connector() != null) connector().registerViewer(this);
    }

    private ConnectorBlockEntity connector() {
        return level.f_46443_ ? null : NetworkStorage.connectorEntity(level, connectorPos);
    }

    // Sends nothing: the terminal's item list is not written yet.
    public void sendStorageDelta(int id, StoredItemKey key, long amount) {}

    // EMPTY, since the host repeats a move while it gets a stack back.
    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = m_38853_(index);
        slot.m_5852_(NetworkStorage.insert(level, connectorPos, slot.m_7993_()));
        return ItemStack.f_41583_;
    }

    @Override
    public boolean m_6875_(Player player) {
        return true;
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        if (level.f_46443_) return;
        if (connector() != null) connector().unregisterViewer(this);
        returnGrid();
    }

    // Grid slot i takes one of the first option of ingredient i that the network holds.
    public void transferRecipe(List<List<ItemStack>> ingredients) {
        returnGrid();
        for (int i = 0; i < ingredients.size(); i++) {
            for (ItemStack option : ingredients.get(i)) {
                ItemStack taken = NetworkStorage.extract(level, connectorPos, option, 1);
                if (!taken.m_41619_()) {
                    craftGrid.m_6836_(i, taken);
                    break;
                }
            }
        }
    }

    private void returnGrid() {
        for (int i = 0; i < 9; i++) {
            ItemStack rest = NetworkStorage.insert(level, connectorPos, craftGrid.m_8016_(i));
            if (!rest.m_41619_()) inventory.m_150079_(rest);
        }
    }
}
