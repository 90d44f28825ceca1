// Minecraft stand-in.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag extends HashMap<String, Object> {
    /**
     * The copy is shallow here, sharing nested values, unlike Minecraft's deep tag copy.
     */
    public CompoundTag m_6426_() { return (CompoundTag) clone(); }
}
