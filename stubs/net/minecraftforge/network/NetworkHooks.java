// Forge stand-in.
package net.minecraftforge.network;

import java.util.function.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.network.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.inventory.*;
import standin.*;

public class NetworkHooks {
    private static int lastId;

    /**
     * Builds the client menu and screen directly on the launcher's client player, where Forge
     * sends an open-screen packet.
     */
    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraData) {
        int id = ++lastId;
        player.f_36096_ = provider.m_7208_(id, player.m_150109_(), player);
        FriendlyByteBuf buf = new FriendlyByteBuf();
        extraData.accept(buf);
        var client = Launch.CLIENT;
        MenuType<?> type = player.f_36096_.m_6772_();
        client.f_36096_ = type.create(id, client.m_150109_(), buf);
        var screen = (MenuScreens.ScreenConstructor<AbstractContainerMenu, AbstractContainerScreen<?>>) MenuScreens.SCREENS.get(type);
        Launch.screen = screen.create(client.f_36096_, client.m_150109_(), provider.m_5446_());
    }
}
