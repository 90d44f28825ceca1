// Minecraft stand-in.
package net.minecraft.core;

public record BlockPos(int m_123341_, int m_123342_, int m_123343_) {
    public BlockPos m_121945_(Direction dir) {
        return new BlockPos(m_123341_ + dir.x, m_123342_ + dir.y, m_123343_ + dir.z);
    }

    public BlockPos m_7949_() { return this; }
}
