// Minecraft stand-in: an empty position is air.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class Level {
    private static final BlockState AIR = new BlockState(new Block(null));
    public final boolean f_46443_;
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

    public Level(boolean clientSide) { f_46443_ = clientSide; }
    public BlockState m_8055_(BlockPos pos) { return states.getOrDefault(pos, AIR); }
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    /**
     * Always returns true and redoes the removal, block entity and neighbour steps even for an
     * unchanged state; Minecraft returns false and does nothing then.
     */
    public boolean m_46597_(BlockPos pos, BlockState state) {
        BlockState old = m_8055_(pos);
        states.put(pos, state);
        old.m_60734_().m_6810_(old, this, pos, state, false);
        blockEntities.remove(pos);
        if (state.m_60734_() instanceof EntityBlock block) {
            BlockEntity entity = block.m_142194_(pos, state);
            entity.f_58857_ = this;
            blockEntities.put(pos, entity);
        }
        for (Direction dir : Direction.values()) {
            BlockPos next = pos.m_121945_(dir);
            BlockState neighbour = m_8055_(next);
            neighbour.m_60734_().m_6861_(neighbour, this, next, state.m_60734_(), pos, false);
        }
        return true;
    }

    public boolean m_7471_(BlockPos pos, boolean moving) { return m_46597_(pos, AIR); }
}
