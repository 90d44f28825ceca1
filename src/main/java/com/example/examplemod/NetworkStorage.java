/*
 * Static helpers that find a connector's network, read its totals, and move items in and out of
 * it. rebuildCache walks breadth-first from the connector through adjacent connector blocks and
 * item-handler block entities, then hands the handler positions, their chunks and the summed
 * counts to ConnectorBlockEntity.replaceCache. insert and extract visit the cached positions in
 * order and report each moved amount through applyDelta, so totals and viewers update without a
 * rescan.
 */
package com.example.examplemod;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;

/**
 * Treats all inventories reachable from a connector as one shared storage.
 */
public final class NetworkStorage {
    private NetworkStorage() {}

    public record Entry(int id, ItemStack stack, long count) {
        /**
         * The id of -1 marks an entry built without a connector-assigned id.
         */
        public Entry(ItemStack stack, long count) { this(-1, stack, count); }
    }

    public static List<Entry> snapshot(Level level, BlockPos start) {
        ConnectorBlockEntity connector = connectorEntity(level, start);
        return connector == null ? new ArrayList<>() : connector.entries();
    }

    /**
     * Checks the six neighbours in Direction order and returns the first that is a ConnectorBlock
     * with a ConnectorBlockEntity, or null when none qualifies.
     */
    public static BlockPos findConnector(Level level, BlockPos terminal) {
        for (Direction dir : Direction.values()) {
            BlockPos pos = terminal.m_121945_(dir);
            if (level.m_8055_(pos).m_60734_() instanceof ConnectorBlock && connectorEntity(level, pos) != null) return pos;
        }
        return null;
    }

    public static ItemStack insert(Level level, BlockPos connectorPos, ItemStack stack) {
        // Stacks of the central control item are refused and handed back whole as a copy.
        if (!stack.m_41619_() && stack.m_150930_(ExampleMod.CENTRAL_CONTROL.get())) return stack.m_41777_();
        ConnectorBlockEntity connector = connectorEntity(level, connectorPos);
        if (connector == null) return stack.m_41777_();
        // Works on a copy so the caller's stack is untouched; the value returned is whatever did
        // not fit.
        ItemStack remaining = stack.m_41777_();
        for (BlockPos invPos : connector.inventoryPositions()) {
            if (remaining.m_41619_()) break;
            BlockEntity be = level.m_7702_(invPos);
            if (be == null) continue;
            var cap = be.getCapability(ForgeCapabilities.ITEM_HANDLER).resolve();
            if (cap.isEmpty()) continue;
            IItemHandler handler = cap.get();
            for (int i = 0; i < handler.getSlots() && !remaining.m_41619_(); i++) {
                int before = remaining.m_41613_();
                remaining = handler.insertItem(i, remaining, false);
                // The delta is the count taken by this slot, keyed by the original stack; e.g. 64
                // going in with 40 left over reports +24, and a slot that takes nothing reports 0,
                // which applyDelta ignores.
                connector.applyDelta(stack, before - remaining.m_41613_());
            }
        }
        connector.markContentsChanged();
        return remaining;
    }

    public static ItemStack extract(Level level, BlockPos connectorPos, ItemStack wanted, int amount) {
        ConnectorBlockEntity connector = connectorEntity(level, connectorPos);
        if (connector == null) return ItemStack.f_41583_;
        // Capped at the smaller of amount and m_41741_ of wanted, so one call can return less than
        // was asked for.
        int remaining = Math.min(amount, wanted.m_41741_());
        // Starts as a copy of wanted with a count of zero, so the result keeps wanted's item data
        // and grows by each amount taken.
        ItemStack extracted = wanted.m_41777_(); extracted.m_41764_(0);
        for (BlockPos invPos : connector.inventoryPositions()) {
            if (remaining <= 0) break;
            BlockEntity be = level.m_7702_(invPos);
            if (be == null) continue;
            var cap = be.getCapability(ForgeCapabilities.ITEM_HANDLER).resolve();
            if (cap.isEmpty()) continue;
            IItemHandler handler = cap.get();
            for (int i = 0; i < handler.getSlots() && remaining > 0; i++) {
                ItemStack inSlot = handler.getStackInSlot(i);
                if (!inSlot.m_41619_() && ItemStack.m_150942_(inSlot, wanted)) {
                    ItemStack taken = handler.extractItem(i, Math.min(remaining, inSlot.m_41613_()), false);
                    extracted.m_41764_(extracted.m_41613_() + taken.m_41613_());
                    remaining -= taken.m_41613_();
                    // Reports the stack actually taken, so a slot that gives nothing leads to no
                    // change in the cache.
                    connector.applyDelta(taken, -taken.m_41613_());
                }
            }
        }
        connector.markContentsChanged();
        return extracted;
    }

    static void rebuildCache(ConnectorBlockEntity connector) {
        Level level = connector.m_58904_();
        if (level == null || level.f_46443_) return;
        List<BlockPos> positions = new ArrayList<>();
        Set<BlockPos> visited = new HashSet<>(); Set<ChunkPos> chunks = new HashSet<>();
        // The queue is a breadth-first frontier; a position can be queued once by each of its
        // neighbours, and the visited check below handles the repeats.
        ArrayDeque<BlockPos> todo = new ArrayDeque<>(); todo.add(connector.m_58899_());
        while (!todo.isEmpty()) {
            BlockPos pos = todo.removeFirst();
            if (!visited.add(pos)) continue;
            chunks.add(new ChunkPos(pos));
            BlockEntity be = level.m_7702_(pos);
            // Only positions whose block entity exposes the item-handler capability are recorded;
            // the connector itself is recorded only if it does.
            if (be != null && be.getCapability(ForgeCapabilities.ITEM_HANDLER).isPresent()) positions.add(pos.m_7949_());
            for (Direction dir : Direction.values()) {
                BlockPos next = pos.m_121945_(dir);
                // The walk spreads only through connector blocks and blocks with a handler, so a
                // row of touching inventories forms one network even without connectors between
                // them.
                if (level.m_8055_(next).m_60734_() instanceof ConnectorBlock || hasHandler(level, next)) todo.addLast(next);
            }
        }
        for (BlockPos pos : positions) chunks.add(new ChunkPos(pos));
        connector.replaceCache(positions, chunks, readCounts(level, positions));
    }

    static Map<StoredItemKey, Long> readCounts(Level level, List<BlockPos> positions) {
        Map<StoredItemKey, Long> out = new LinkedHashMap<>();
        for (BlockPos pos : positions) {
            BlockEntity be = level.m_7702_(pos);
            if (be == null) continue;
            var cap = be.getCapability(ForgeCapabilities.ITEM_HANDLER).resolve();
            if (cap.isEmpty()) continue;
            IItemHandler handler = cap.get();
            for (int i = 0; i < handler.getSlots(); i++) {
                ItemStack stack = handler.getStackInSlot(i);
                // Slots whose stacks share a StoredItemKey are summed as longs across all
                // inventories; e.g. slots of 64, 64 and 10 give 138.
                if (!stack.m_41619_()) out.merge(StoredItemKey.of(stack), (long) stack.m_41613_(), Long::sum);
            }
        }
        return out;
    }

    static ConnectorBlockEntity connectorEntity(Level level, BlockPos pos) {
        BlockEntity be = level.m_7702_(pos);
        // Null when there is no block entity at the position or when it is of another type.
        return be instanceof ConnectorBlockEntity c ? c : null;
    }

    private static boolean hasHandler(Level level, BlockPos pos) {
        BlockEntity be = level.m_7702_(pos);
        return be != null && be.getCapability(ForgeCapabilities.ITEM_HANDLER).isPresent();
    }
}
