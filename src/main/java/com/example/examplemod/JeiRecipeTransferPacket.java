/*
 * Carries a recipe layout from client to server as a list of ingredient slots, each holding the
 * stacks that are accepted for that slot. Decoding caps the slot count at 9 and the options per
 * slot at 64. handle runs on the server thread and forwards the lists only to the sender's open
 * TerminalMenu, and only when its container id matches the one in the packet.
 */
package com.example.examplemod;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class JeiRecipeTransferPacket {
    private final int containerId;
    private final List<List<ItemStack>> ingredients;

    public JeiRecipeTransferPacket(int containerId, List<List<ItemStack>> ingredients) {
        this.containerId = containerId;
        // Each stack is copied and every list wrapped unmodifiable, so later changes to the
        // caller's lists or stacks cannot alter the packet.
        List<List<ItemStack>> copy = new ArrayList<>();
        for (List<ItemStack> opts : ingredients) {
            List<ItemStack> optsCopy = new ArrayList<>();
            for (ItemStack s : opts) optsCopy.add(s.m_41777_());
            copy.add(Collections.unmodifiableList(optsCopy));
        }
        this.ingredients = Collections.unmodifiableList(copy);
    }

    public static void encode(JeiRecipeTransferPacket pkt, FriendlyByteBuf buf) {
        buf.writeInt(pkt.containerId);
        // Sizes are written with m_130130_ and read back with m_130242_ in decode, in the same
        // order as here.
        buf.m_130130_(pkt.ingredients.size());
        for (List<ItemStack> opts : pkt.ingredients) {
            buf.m_130130_(opts.size());
            for (ItemStack s : opts) buf.m_130055_(s);
        }
    }

    public static JeiRecipeTransferPacket decode(FriendlyByteBuf buf) {
        int containerId = buf.readInt();
        int size = buf.m_130242_();
        // An out-of-range slot count gives a packet with no ingredients instead of an exception;
        // e.g. a count of 10 results in an empty transfer.
        if (size < 0 || size > 9) return new JeiRecipeTransferPacket(containerId, List.of());
        List<List<ItemStack>> ingredients = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            int optsSize = buf.m_130242_();
            // Any slot with more than 64 options discards every slot already read, and the packet
            // again carries no ingredients.
            if (optsSize < 0 || optsSize > 64) return new JeiRecipeTransferPacket(containerId, List.of());
            List<ItemStack> opts = new ArrayList<>();
            for (int j = 0; j < optsSize; j++) opts.add(buf.m_130267_());
            ingredients.add(opts);
        }
        return new JeiRecipeTransferPacket(containerId, ingredients);
    }

    public static void handle(JeiRecipeTransferPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            // With no sending player there is no menu to act on, so nothing happens.
            if (context.getSender() == null) return;
            AbstractContainerMenu menu = context.getSender().f_36096_;
            // Vérifie que le menu est bien un TerminalMenu et que l'ID correspond
            if (menu instanceof TerminalMenu terminalMenu && terminalMenu.f_38840_ == pkt.containerId) {
                terminalMenu.transferRecipe(pkt.ingredients);
            }
        });
        // Marked handled right away; the queued work runs later on the server thread.
        context.setPacketHandled(true);
    }
}
