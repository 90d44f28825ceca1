// Minecraft stand-in: here its own IItemHandler.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.items.*;

public class ChestBlockEntity extends BlockEntity implements IItemHandler {
    private final Container items = new Container(27);

    public ChestBlockEntity(BlockPos pos, BlockState state) { super(null, pos, state); }
    public int getSlots() { return items.m_6643_(); }
    public ItemStack getStackInSlot(int slot) { return items.m_8020_(slot); }

    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        ItemStack inSlot = items.m_8020_(slot);
        if (!inSlot.m_41619_() && !ItemStack.m_150942_(inSlot, stack)) return stack;
        int moved = Math.min(stack.m_41613_(), stack.m_41741_() - inSlot.m_41613_());
        if (!simulate) items.m_6836_(slot, sized(stack, inSlot.m_41613_() + moved));
        // A full fit returns a zero-count copy; Forge's item handlers return ItemStack.EMPTY.
        return sized(stack, stack.m_41613_() - moved);
    }

    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack inSlot = items.m_8020_(slot);
        int moved = Math.min(amount, inSlot.m_41613_());
        if (!simulate) items.m_6836_(slot, sized(inSlot, inSlot.m_41613_() - moved));
        return sized(inSlot, moved);
    }

    private static ItemStack sized(ItemStack stack, int count) {
        ItemStack copy = stack.m_41777_();
        copy.m_41764_(count);
        return copy;
    }
}
