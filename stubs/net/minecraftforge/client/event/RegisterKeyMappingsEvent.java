// Forge stand-in.
package net.minecraftforge.client.event;

import java.util.*;
import net.minecraft.client.*;

public record RegisterKeyMappingsEvent(List<KeyMapping> keys) {
    public void register(KeyMapping key) { keys.add(key); }
}
