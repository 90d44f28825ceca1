/*
 * Gives the terminal its menu: open looks up the connector reachable from this block and, only
 * when one exists, has Forge open the screen with that position written into the packet, from
 * which the client builds its own menu. On the server, m_7208_ builds the menu after repeating the
 * same lookup, and m_5446_ supplies a translatable title.
 */
package com.example.examplemod;

import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.network.*;

public class TerminalBlockEntity extends BlockEntity implements MenuProvider {
    public TerminalBlockEntity(BlockPos pos, BlockState state) {
        super(ExampleMod.TERMINAL_ENTITY.get(), pos, state);
    }

    public void open(ServerPlayer player) {
        BlockPos connector = NetworkStorage.findConnector(f_58857_, f_58858_);
        if (connector != null) NetworkHooks.openScreen(player, this, buf -> buf.m_130064_(connector));
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("container.examplemod.terminal");
    }

    @Override
    public AbstractContainerMenu m_7208_(int containerId, Inventory inventory, Player player) {
        return new TerminalMenu(containerId, inventory, NetworkStorage.findConnector(f_58857_, f_58858_));
    }
}
