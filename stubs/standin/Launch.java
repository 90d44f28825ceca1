// Launcher stand-in: loads examplemod as Forge would.
package standin;

import com.example.examplemod.*;
import com.example.examplemod.jei.*;
import java.util.*;
import mezz.jei.api.registration.*;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.*;
import net.minecraftforge.registries.*;

public final class Launch {
    public static final ServerLevel LEVEL = new ServerLevel();
    public static final ServerPlayer PLAYER = new ServerPlayer(LEVEL);
    public static final Player CLIENT = new Player(new Level(true));
    public static AbstractContainerScreen<?> screen;
    public static final RegisterKeyMappingsEvent KEYS = new RegisterKeyMappingsEvent(new ArrayList<>());
    public static final IRecipeTransferRegistration JEI = new IRecipeTransferRegistration(new ArrayList<>());
    public static final List<Map<?, ?>> REGISTRIES = List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.BLOCK_ENTITY_TYPES, ForgeRegistries.MENU_TYPES);

    public static void load() {
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(new IEventBus());
        new ExampleMod(context);
        IEventBus bus = context.getModEventBus();
        // Registered by hand here, where Forge finds subscriber classes by their annotation.
        bus.register(ExampleMod.ClientModEvents.class);
        REGISTRIES.forEach(registry -> bus.post(new RegisterEvent(registry)));
        bus.post(new FMLCommonSetupEvent());
        bus.post(new FMLClientSetupEvent());
        bus.post(KEYS);
        // Called directly here, where JEI itself finds plugins by annotation and calls them.
        new ExampleJeiPlugin().registerRecipeTransferHandlers(JEI);
    }

    public static void main(String[] args) {
        load();
        REGISTRIES.forEach(registry -> System.out.println(registry.keySet()));
    }
}
