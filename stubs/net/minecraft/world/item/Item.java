// Minecraft stand-in.
package net.minecraft.world.item;

public class Item {
    final int maxStackSize;

    public Item(Properties properties) { maxStackSize = properties.maxStackSize; }

    public static class Properties {
        int maxStackSize = 64;

        /**
         * The tab is ignored here; Minecraft records it as the item's creative category.
         */
        public Properties m_41491_(CreativeModeTab tab) { return this; }

        public Properties m_41487_(int size) {
            maxStackSize = size;
            return this;
        }
    }
}
