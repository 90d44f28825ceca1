package com.example.examplemod;

import net.minecraft.nbt.*;
import net.minecraft.world.item.*;

// Two stacks give equal keys exactly when ItemStack.m_150942_ calls them the same.
public record StoredItemKey(Item item, CompoundTag tag) {
    public static StoredItemKey of(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return new StoredItemKey(stack.m_41720_(), tag == null ? null : tag.m_6426_());
    }

    public ItemStack createStack(int count) {
        ItemStack stack = new ItemStack(item, count);
        if (tag != null) stack.m_41751_(tag.m_6426_());
        return stack;
    }
}
