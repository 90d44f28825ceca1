// Forge stand-in: both sides run this one mod.
package net.minecraftforge.network;

import java.util.*;
import java.util.function.*;
import net.minecraft.resources.*;
import net.minecraftforge.network.simple.*;

public class NetworkRegistry {
    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> version, Predicate<String> client, Predicate<String> server) {
        // The version supplier and both predicates are ignored here.
        return new SimpleChannel(name, new HashMap<>());
    }
}
