/*
 * Keeps a cached picture of the inventories reachable through one connector block: their
 * positions, the chunks they touch, and per-item totals with integer ids that open terminal menus
 * use. NetworkStorage.rebuildCache fills the cache through replaceCache, and ensureCache rebuilds
 * it lazily whenever cacheDirty is set. Between rebuilds, applyDelta patches the totals in place
 * and pushes each change to every registered TerminalMenu, so viewers stay in step without a full
 * rescan of the inventories.
 */
package com.example.examplemod;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class ConnectorBlockEntity extends BlockEntity {
    /**
     * Starts true so that the first call to entries or inventoryPositions triggers a rebuild.
     */
    private boolean cacheDirty = true;
    private final List<BlockPos> inventoryPositions = new ArrayList<>();
    private final Set<ChunkPos> forcedChunks = new HashSet<>();
    private final Map<StoredItemKey, Long> cachedCounts = new LinkedHashMap<>();
    /**
     * idToKeyMap and keyToIdMap mirror each other; only idForKey adds to them, and it writes both
     * at once.
     */
    private final Map<Integer, StoredItemKey> idToKeyMap = new LinkedHashMap<>();
    private final Map<StoredItemKey, Integer> keyToIdMap = new LinkedHashMap<>();
    private final Set<TerminalMenu> viewers = new HashSet<>();
    /**
     * The counter only grows, so an id is never handed to a second key; a stale id resolves to
     * null through keyForId rather than to another item.
     */
    private int nextItemId = 0;

    public ConnectorBlockEntity(BlockPos pos, BlockState state) {
        super(ExampleMod.CONNECTOR_ENTITY.get(), pos, state);
    }
    
    // Invalide le cache et reforce le rafraîchissement
    public void invalidateNetworkCache() {
        // The flag is set before the level check so that, when the level is not a ServerLevel, a
        // later ensureCache call still performs the rebuild.
        this.cacheDirty = true;
        this.m_6596_();
        if (this.f_58857_ instanceof ServerLevel) {
            NetworkStorage.rebuildCache(this);
            this.cacheDirty = false;
        }
    }
    
    public List<NetworkStorage.Entry> entries() {
        ensureCache();
        List<NetworkStorage.Entry> list = new ArrayList<>();
        for (Map.Entry<StoredItemKey, Long> entry : cachedCounts.entrySet()) {
            // Each entry carries a one-item template stack, and the real total travels separately
            // as a long, so totals larger than one stack still fit.
            list.add(new NetworkStorage.Entry(idForKey(entry.getKey()), entry.getKey().createStack(1), entry.getValue()));
        }
        return list;
    }

    public List<BlockPos> inventoryPositions() {
        ensureCache();
        return inventoryPositions;
    }

    public void markContentsChanged() {
        this.m_6596_();
    }

    public void registerViewer(TerminalMenu menu) {
        viewers.add(menu);
    }

    public void unregisterViewer(TerminalMenu menu) {
        viewers.remove(menu);
    }

    public void applyDelta(ItemStack stack, long amount) {
        if (stack.m_41619_() || amount == 0) {
            return;
        }
        StoredItemKey key = StoredItemKey.of(stack);
        long currentCount = cachedCounts.getOrDefault(key, 0L);
        long newCount = currentCount + amount;

        // Example: cached 0 and amount -5 returns here without touching ids or viewers; cached 3
        // and amount -5 removes the key and still sends -5, the raw amount, to viewers.
        if (currentCount == 0 && amount < 0) {
            return; // Nothing cached to remove from
        }

        // The id is fetched before the key may be removed, so a total that drops to zero still has
        // an id to send.
        int id = idForKey(key);
        if (newCount <= 0) {
            cachedCounts.remove(key);
        } else {
            cachedCounts.put(key, newCount);
        }
        
        this.m_6596_();

        // Iterates over a copy so that a menu can register or unregister viewers during
        // sendStorageDelta without disturbing the loop.
        for (TerminalMenu menu : Set.copyOf(viewers)) { 
            menu.sendStorageDelta(id, key, amount);
        }
    }

    public void onExternalSlotChanged(ItemStack oldStack, ItemStack newStack) {
        // When m_150942_ holds, only the difference is applied, e.g. old 10 and new 4 gives -6;
        // otherwise the old stack is removed in full and the new one added in full.
        if (!ItemStack.m_150942_(oldStack, newStack)) {
            applyDelta(oldStack, -oldStack.m_41613_());
            applyDelta(newStack, newStack.m_41613_());
        } else {
            applyDelta(oldStack, newStack.m_41613_() - oldStack.m_41613_());
        }
    }

    public void releaseForcedChunks() {
        // Chunks are released only on a ServerLevel, but the set is cleared in either case.
        if (f_58857_ instanceof ServerLevel serverLevel) {
            for (ChunkPos pos : forcedChunks) {
                serverLevel.m_8602_(pos.f_45578_, pos.f_45579_, false);
            }
        }
        forcedChunks.clear();
    }

    private void ensureCache() {
        if (!cacheDirty || f_58857_ == null || f_58857_.f_46443_) return;
        NetworkStorage.rebuildCache(this);
        cacheDirty = false;
    }
    
    /**
     * Returns a copy so callers cannot alter the tracked set.
     */
    List<ChunkPos> forcedChunks() { return new ArrayList<>(forcedChunks); }

    public StoredItemKey keyForId(int id) {
        return idToKeyMap.get(id);
    }

    private int idForKey(StoredItemKey key) {
        Integer existing = keyToIdMap.get(key);
        if (existing != null) {
            return existing;
        }
        int newId = nextItemId++;
        keyToIdMap.put(key, newId);
        idToKeyMap.put(newId, key);
        return newId;
    }

    void replaceCache(List<BlockPos> positions, Set<ChunkPos> chunks, Map<StoredItemKey, Long> counts) {
        // Previous chunks are released first, so chunks that left the network are unforced before
        // the new set is forced at the end of this method.
        releaseForcedChunks();
        inventoryPositions.clear();
        inventoryPositions.addAll(positions);
        forcedChunks.addAll(chunks);
        cachedCounts.clear();
        cachedCounts.putAll(counts);
        // Keys that vanished lose their ids, surviving keys keep theirs, and the loop below gives
        // fresh ids from the counter to keys seen for the first time.
        keyToIdMap.keySet().removeIf(k -> !counts.containsKey(k));
        idToKeyMap.entrySet().removeIf(entry -> !counts.containsKey(entry.getValue()));
        for (StoredItemKey key : counts.keySet()) {
            idForKey(key);
        }

        if (f_58857_ instanceof ServerLevel serverLevel) {
            for (ChunkPos pos : forcedChunks) {
                serverLevel.m_8602_(pos.f_45578_, pos.f_45579_, true);
            }
        }
    }
}
