/*
 * Creates a TerminalBlockEntity for each terminal block and, when a player uses the block, has
 * that entity open the terminal menu.
 */
package com.example.examplemod;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public class TerminalBlock extends Block implements EntityBlock {
    public TerminalBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new TerminalBlockEntity(pos, state);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Only the server opens the menu; either way the result is SUCCESS on the client and
        // CONSUME on the server, so a click that finds no terminal entity still counts as handled.
        if (player instanceof ServerPlayer serverPlayer && level.m_7702_(pos) instanceof TerminalBlockEntity terminal) terminal.open(serverPlayer);
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
