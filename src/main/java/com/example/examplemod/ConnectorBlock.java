/*
 * Connects world events to ConnectorBlockEntity: placing the block creates one, any change next to
 * it makes that entity drop its network cache, and replacing it with another block releases the
 * chunks it keeps forced before the usual removal runs.
 */
package com.example.examplemod;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class ConnectorBlock extends Block implements EntityBlock {
    public ConnectorBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new ConnectorBlockEntity(pos, state);
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block neighbour, BlockPos neighbourPos, boolean moving) {
        if (level.m_7702_(pos) instanceof ConnectorBlockEntity connector) connector.invalidateNetworkCache();
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) {
        // Comparing blocks rather than states keeps the chunks forced through a mere state change
        // of the connector itself.
        if (!state.m_60713_(newState.m_60734_()) && level.m_7702_(pos) instanceof ConnectorBlockEntity connector) connector.releaseForcedChunks();
        super.m_6810_(state, level, pos, newState, moving);
    }
}
