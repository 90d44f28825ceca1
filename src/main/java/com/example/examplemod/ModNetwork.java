/*
 * Opens the mod's single SimpleChannel, on which both sides must report protocol "1" to be
 * accepted, and registers the JEI recipe-transfer packet on it as message 0 with its encoder,
 * decoder and handler.
 */
package com.example.examplemod;

import net.minecraft.resources.*;
import net.minecraftforge.network.*;
import net.minecraftforge.network.simple.*;

public final class ModNetwork {
    private static final String PROTOCOL = "1";

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(new ResourceLocation(ExampleMod.MODID, "main"),
            () -> PROTOCOL, PROTOCOL::equals, PROTOCOL::equals);

    public static void register() {
        CHANNEL.registerMessage(0, JeiRecipeTransferPacket.class, JeiRecipeTransferPacket::encode, JeiRecipeTransferPacket::decode,
                JeiRecipeTransferPacket::handle);
    }
}
