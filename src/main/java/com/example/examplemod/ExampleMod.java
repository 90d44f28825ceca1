/*
 * Registers the mod's blocks, items, block entity types and terminal menu type through deferred
 * registers, then attaches those registers to the mod event bus in the constructor. Each registry
 * object is built lazily by its supplier, so the item and block-entity suppliers can read
 * CONNECTOR.get() and TERMINAL.get() once the blocks exist. Common setup registers the packet
 * channel through ModNetwork. The client-only nested class binds the terminal menu to its screen
 * and registers the remote-terminal key mapping.
 */
package com.example.examplemod;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(ExampleMod.MODID)
public class ExampleMod {

    public static final String MODID = "examplemod";

    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MODID);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, MODID);
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, MODID);

    /**
     * The overridden method builds a fresh connector item stack on each call, reading
     * CONNECTOR_ITEM only when it runs, after registration.
     */
    public static final CreativeModeTab EASY_CRAFT_TAB = new CreativeModeTab("easy_craft") {
        @Override public ItemStack m_6976_() { return new ItemStack(CONNECTOR_ITEM.get()); }
    };

    public static final RegistryObject<Block> CONNECTOR = BLOCKS.register("connector",
            () -> new ConnectorBlock(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60978_(2.5f)));
            
    public static final RegistryObject<Block> TERMINAL = BLOCKS.register("terminal",
            () -> new TerminalBlock(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60978_(2.5f)));

    public static final RegistryObject<Item> CONNECTOR_ITEM = ITEMS.register("connector",
            () -> new BlockItem(CONNECTOR.get(), new Item.Properties().m_41491_(EASY_CRAFT_TAB)));

    public static final RegistryObject<Item> TERMINAL_ITEM = ITEMS.register("terminal",
            () -> new BlockItem(TERMINAL.get(), new Item.Properties().m_41491_(EASY_CRAFT_TAB)));

    public static final RegistryObject<Item> CENTRAL_CONTROL = ITEMS.register("controle_central",
            () -> new CentralControlItem(new Item.Properties().m_41491_(EASY_CRAFT_TAB).m_41487_(1)));

    /**
     * The suppression covers the null passed to m_58966_ when the builder finishes.
     */
    @SuppressWarnings("ConstantConditions")
    public static final RegistryObject<BlockEntityType<ConnectorBlockEntity>> CONNECTOR_ENTITY = BLOCK_ENTITIES.register("connector",
            () -> BlockEntityType.Builder.m_155273_(ConnectorBlockEntity::new, CONNECTOR.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<TerminalBlockEntity>> TERMINAL_ENTITY = BLOCK_ENTITIES.register("terminal",
            () -> BlockEntityType.Builder.m_155273_(TerminalBlockEntity::new, TERMINAL.get()).m_58966_(null));

    public static final RegistryObject<MenuType<TerminalMenu>> TERMINAL_MENU = MENUS.register("terminal",
            () -> IForgeMenuType.create(TerminalMenu::new));

    public ExampleMod(FMLJavaModLoadingContext context) {
        IEventBus bus = context.getModEventBus();
        bus.addListener(this::commonSetup);
        // Each deferred register has to be attached to the mod bus here; otherwise its entries are
        // never created and every get() on them fails.
        BLOCKS.register(bus);
        ITEMS.register(bus);
        BLOCK_ENTITIES.register(bus);
        MENUS.register(bus);
        MinecraftForge.EVENT_BUS.register(this);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        ModNetwork.register();
    }

    /**
     * Subscribed on the mod bus and only for the client distribution, so the screen and
     * key-mapping classes are touched only on clients.
     */
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // enqueueWork defers the screen binding to the main thread instead of running it
            // during parallel setup.
            event.enqueueWork(() -> MenuScreens.m_96206_(TERMINAL_MENU.get(), TerminalScreen::new));
        }

        @SubscribeEvent
        public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
            event.register(RemoteKeybinds.OPEN_REMOTE_TERMINAL);
        }
    }
}
