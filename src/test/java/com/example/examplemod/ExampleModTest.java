/*
 * Runs the mod in one shared LEVEL: start loads it once and keeps the connector and terminal items
 * as A and B, the helpers place connectors, chests and terminals and read totals back through
 * snapshot, and each test drives one path, from registration and storage counting through chunk
 * forcing to the terminal menu and JEI transfer. Because the level and PLAYER are shared, the
 * helpers reset what a test reads, such as the player's open menu.
 */
package com.example.examplemod;

import static com.example.examplemod.ExampleMod.*;
import static com.example.examplemod.NetworkStorage.*;
import static org.junit.jupiter.api.Assertions.*;
import static standin.Launch.*;

import com.example.examplemod.jei.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraftforge.common.crafting.*;
import net.minecraftforge.network.*;
import org.junit.jupiter.api.*;

// Each test builds at its own x: a connector at x + 1, then a chest at x that it learns of.
class ExampleModTest {
    static Item A, B;

    @BeforeAll
    static void start() {
        load();
        A = CONNECTOR_ITEM.get();
        B = TERMINAL_ITEM.get();
    }

    /**
     * Only x varies, at y 64 and z 0, so tests stay apart by their x ranges.
     */
    static BlockPos at(int x) { return new BlockPos(x, 64, 0); }

    static void chest(int x, ItemStack... stacks) {
        LEVEL.m_46597_(at(x), new ChestBlock(null).m_49966_());
        // Stack i goes into chest slot i of the block entity that placing the chest has just
        // created.
        for (int i = 0; i < stacks.length; i++) ((ChestBlockEntity) LEVEL.m_7702_(at(x))).insertItem(i, stacks[i], false);
    }

    static void network(int x, ItemStack... stacks) {
        LEVEL.m_46597_(at(x + 1), CONNECTOR.get().m_49966_());
        // Snapshotting before the chest exists means the chest reaches the network through
        // ConnectorBlock's neighbour hook, which drops the connector's cached view.
        snapshot(LEVEL, at(x + 1));
        chest(x);
        // Stacks enter through the connector, so they land wherever the network puts them, not in
        // a chosen chest.
        for (ItemStack stack : stacks) insert(LEVEL, at(x + 1), stack);
    }

    static long count(int x, Item item) {
        // Adds up every entry of the item, so tagged and untagged stacks of it both count.
        return snapshot(LEVEL, at(x + 1)).stream().filter(e -> e.stack().m_150930_(item)).mapToLong(Entry::count).sum();
    }

    static TerminalMenu use(int x) {
        LEVEL.m_46597_(at(x), TERMINAL.get().m_49966_());
        // Clearing the menu first makes a failed open read as null instead of an earlier test's
        // menu.
        PLAYER.f_36096_ = null;
        // State, hand and hit can be null because TerminalBlock's use never reads them.
        TERMINAL.get().m_6227_(null, LEVEL, at(x), PLAYER, null, null);
        return (TerminalMenu) PLAYER.f_36096_;
    }

    static TerminalMenu open(int x, ItemStack... stacks) {
        network(x, stacks);
        // The terminal at x + 2 sits beside the connector at x + 1.
        return use(x + 2);
    }

    static boolean viewing(int x, TerminalMenu menu) throws Exception {
        var viewers = ConnectorBlockEntity.class.getDeclaredField("viewers");
        // Reads the connector's private viewers set by reflection, so renaming that field breaks
        // every test that calls this.
        viewers.setAccessible(true);
        return ((Set<?>) viewers.get(LEVEL.m_7702_(at(x + 1)))).contains(menu);
    }

    @Test
    void loadingRegistersTheMod() {
        // The four registries' key sets are compared as one printed string, so any added, removed
        // or renamed entry changes it.
        assertEquals("[[examplemod:connector, examplemod:terminal], [examplemod:connector, examplemod:terminal, examplemod:controle_central], "
                + "[examplemod:connector, examplemod:terminal], [examplemod:terminal]]", REGISTRIES.stream().map(Map::keySet).toList() + "");
        assertTrue(KEYS.keys().contains(RemoteKeybinds.OPEN_REMOTE_TERMINAL));
    }

    @Test
    void snapshotSumsTheChestsByItemAndTag() {
        ItemStack tagged = new ItemStack(A);
        tagged.m_41751_(new CompoundTag());
        chest(-1, new ItemStack(A, 5));
        network(0, new ItemStack(A, 10), tagged);
        int id = snapshot(LEVEL, at(1)).get(0).id();
        insert(LEVEL, at(1), new ItemStack(A));
        // Untagged A totals 16: the 5 in the chest at -1, which the connector reaches only through
        // the chest at 0, plus 10 and the 1 just inserted; the empty-tagged stack stays its own
        // entry of 1.
        assertEquals(List.of(16L, 1L), snapshot(LEVEL, at(1)).stream().map(Entry::count).toList());
        // The first entry keeps its id though its count changed.
        assertEquals(id, snapshot(LEVEL, at(1)).get(0).id());
    }

    @Test
    void insertSpreadsOverTheChestsAndGivesBackTheRest() {
        chest(99);
        network(100);
        // A central-control stack comes back whole, count 1, so none of it was stored.
        assertEquals(1, insert(LEVEL, at(101), new ItemStack(CENTRAL_CONTROL.get())).m_41613_());
        // 3456 is 54 stacks of 64 across the chests at 99 and 100, so of 3500 the last 44 come
        // back.
        assertEquals(44, insert(LEVEL, at(101), new ItemStack(A, 3500)).m_41613_());
        assertEquals(3456, count(100, A));
    }

    @Test
    void extractTakesAtMostOneStack() {
        network(200, new ItemStack(A, 64), new ItemStack(A, 64));
        // 100 are asked and 64 given, since one call yields at most one stack; of the 128 stored,
        // 64 remain.
        assertEquals(64, extract(LEVEL, at(201), new ItemStack(A), 100).m_41613_());
        assertEquals(64, count(200, A));
        // With no B stored, the result is an empty stack, which reads as count 0.
        assertEquals(0, extract(LEVEL, at(201), new ItemStack(B), 1).m_41613_());
    }

    @Test
    void theChunksStayForcedUntilTheConnectorBreaks() {
        network(319);
        List<ChunkPos> chunks = List.of(new ChunkPos(19, 0), new ChunkPos(20, 0));
        // The chest at 319 lies in chunk 19 (319 >> 4) and the connector at 320 in chunk 20, so
        // both chunks must be forced.
        assertTrue(LEVEL.m_8902_().containsAll(chunks));
        // Setting air there calls ConnectorBlock's removal hook, which must free both chunks.
        LEVEL.m_7471_(at(320), false);
        assertTrue(Collections.disjoint(LEVEL.m_8902_(), chunks));
    }

    @Test
    void externalSlotChangesMoveTheCounts() {
        network(400, new ItemStack(A, 10));
        var connector = (ConnectorBlockEntity) LEVEL.m_7702_(at(401));
        // Counts move by the change alone: 10 to 16 A adds 6, then 16 A to 2 B removes all 16 A
        // and adds 2 B.
        connector.onExternalSlotChanged(new ItemStack(A, 10), new ItemStack(A, 16));
        assertEquals(16, count(400, A));
        connector.onExternalSlotChanged(new ItemStack(A, 16), new ItemStack(B, 2));
        assertEquals(List.of(0L, 2L), List.of(count(400, A), count(400, B)));
    }

    @Test
    void usingTheTerminalOpensItOnBothSides() throws Exception {
        TerminalMenu menu = open(500);
        // The server's menu must be among the connector's viewers, and the client's screen must
        // hold a menu with the same container id.
        assertTrue(viewing(500, menu) && ((TerminalScreen) screen).f_97732_.f_38840_ == menu.f_38840_);
        // No connector is near x 510, so nothing opens and the player's menu stays null.
        assertNull(use(510));
    }

    @Test
    void shiftClickPutsTheStackIntoTheNetwork() {
        // Slot 9 is the first player slot, after the nine grid slots.
        var slot = open(600, new ItemStack(A, 1716)).m_38853_(9);
        slot.m_5852_(new ItemStack(A, 10));
        // Shift-click returns EMPTY and empties the slot, the 10 A going into the network.
        assertTrue(PLAYER.f_36096_.m_7648_(PLAYER, 9).m_41619_() && !slot.m_6657_());
        slot.m_5852_(new ItemStack(A, 5));
        PLAYER.f_36096_.m_7648_(PLAYER, 9);
        // The single chest ends full at 1728, 27 stacks of 64: 1716 + 10 = 1726 leaves room for 2
        // of the 5, so 3 stay in the slot.
        assertEquals(List.of(3, 1728L), List.of(slot.m_7993_().m_41613_(), count(600, A)));
    }

    @Test
    void closingPutsTheGridBackAndStopsViewing() throws Exception {
        TerminalMenu menu = open(700);
        menu.m_38853_(0).m_5852_(new ItemStack(A, 3));
        menu.m_6877_(PLAYER);
        // The 3 A from grid slot 0 must be back in the network after closing, and the menu must no
        // longer be a viewer.
        assertTrue(!menu.m_38853_(0).m_6657_() && count(700, A) == 3 && !viewing(700, menu));
    }

    @Test
    void jeiTransferFillsTheGridFromTheNetwork() {
        // grid is the server menu's slot list, whose slots 0 to 8 are the crafting grid.
        var grid = open(800, new ItemStack(A, 5), new ItemStack(B, 5)).f_38839_;
        // The record's component names double as the accessors the recipe interfaces ask for.
        record Shaped(int getRecipeWidth, List<Ingredient> m_7527_) implements CraftingRecipe, IShapedRecipe<Object> {}
        // With width 1 the second ingredient sits in row 1, which is grid slot 3 of the 3-wide
        // grid; the first ingredient's leading option, central control, is not stored, so B, the
        // next option held, is taken.
        var recipe = new Shaped(1, List.of(new Ingredient(new ItemStack(CENTRAL_CONTROL.get()), new ItemStack(B), new ItemStack(A)), new Ingredient(new ItemStack(A))));
        var handler = (TerminalRecipeTransferHandler) JEI.handlers().get(0);
        for (boolean doTransfer : new boolean[] {false, true}) {
            // The handler is given the client's menu while the checks read the server's grid; the
            // dry run, doTransfer false, must leave both slots unfilled.
            handler.transferRecipe((TerminalMenu) CLIENT.f_36096_, recipe, null, CLIENT, false, doTransfer);
            assertEquals(doTransfer, grid.get(0).m_7993_().m_150930_(B) && grid.get(3).m_7993_().m_150930_(A));
        }
        // Only the real transfer took items, one A and one B, so 5 - 1 = 4 of each remain.
        assertEquals(List.of(4L, 4L), List.of(count(800, A), count(800, B)));
    }

    @Test
    void aPacketOutOfRangeFillsNothing() {
        TerminalMenu menu = open(900, new ItemStack(A, 5));
        FriendlyByteBuf buf = new FriendlyByteBuf().writeInt(menu.f_38840_).m_130130_(10);
        // Handling this packet must leave grid slot 0 empty even though 5 A are stored.
        JeiRecipeTransferPacket.handle(JeiRecipeTransferPacket.decode(buf), () -> new NetworkEvent.Context(PLAYER));
        assertFalse(menu.m_38853_(0).m_6657_());
    }
}
