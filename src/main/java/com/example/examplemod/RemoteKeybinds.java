/*
 * Defines the key mapping that opens the remote terminal, filed under the mod's own key category.
 */
package com.example.examplemod;

import net.minecraft.client.*;

public final class RemoteKeybinds {
    // The G key.
    public static final KeyMapping OPEN_REMOTE_TERMINAL = new KeyMapping("key.examplemod.open_remote_terminal", 71, "key.categories.examplemod");
}
