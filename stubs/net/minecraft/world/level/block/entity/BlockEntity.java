// Minecraft stand-in.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.common.util.*;

public class BlockEntity {
    public Level f_58857_;
    protected final BlockPos f_58858_;

    /**
     * The type and state arguments are ignored here; the real constructor keeps both.
     */
    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { f_58858_ = pos; }
    public Level m_58904_() { return f_58857_; }
    public BlockPos m_58899_() { return f_58858_; }
    public void m_6596_() {}

    public <T> LazyOptional<T> getCapability(Class<T> capability) {
        return new LazyOptional<>(capability.isInstance(this) ? capability.cast(this) : null);
    }
}
