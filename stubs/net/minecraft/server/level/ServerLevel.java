// Minecraft stand-in.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.world.level.*;

public class ServerLevel extends Level {
    private final Set<ChunkPos> forcedChunks = new HashSet<>();

    public ServerLevel() { super(false); }

    public boolean m_8602_(int x, int z, boolean forced) {
        ChunkPos pos = new ChunkPos(x, z);
        return forced ? forcedChunks.add(pos) : forcedChunks.remove(pos);
    }

    /**
     * Gives the live set of chunk positions here; Minecraft returns the forced chunks as packed
     * longs.
     */
    public Set<ChunkPos> m_8902_() { return forcedChunks; }
}
