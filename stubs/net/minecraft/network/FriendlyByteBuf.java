// Minecraft stand-in: the values, read back in order.
package net.minecraft.network;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.item.*;

public class FriendlyByteBuf {
    private final ArrayDeque<Object> values = new ArrayDeque<>();

    public FriendlyByteBuf writeInt(int value) { values.add(value); return this; }
    public int readInt() { return (int) values.remove(); }
    /**
     * Stored as a plain int here; Minecraft writes a variable-length int that reads back equal.
     */
    public FriendlyByteBuf m_130130_(int value) { return writeInt(value); }
    public int m_130242_() { return readInt(); }
    public FriendlyByteBuf m_130055_(ItemStack stack) { values.add(stack.m_41777_()); return this; }
    public ItemStack m_130267_() { return (ItemStack) values.remove(); }
    public FriendlyByteBuf m_130064_(BlockPos pos) { values.add(pos); return this; }
    public BlockPos m_130135_() { return (BlockPos) values.remove(); }
}
