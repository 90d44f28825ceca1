// Forge stand-in: the launcher's player sends.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.*;
import net.minecraft.resources.*;
import net.minecraftforge.network.*;
import standin.*;

public record SimpleChannel(ResourceLocation name, Map<Class<?>, Consumer<Object>> messages) {
    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        // The index is ignored, and handling runs at once when sent, where Forge sends a packet.
        messages.put(type, message -> {
            FriendlyByteBuf buf = new FriendlyByteBuf();
            encoder.accept(type.cast(message), buf);
            handler.accept(decoder.apply(buf), () -> new NetworkEvent.Context(Launch.PLAYER));
        });
    }

    public void sendToServer(Object message) { messages.get(message.getClass()).accept(message); }
}
