/*
 * Registers with JEI as examplemod:jei and adds a TerminalRecipeTransferHandler for JEI's crafting
 * recipe type, so crafting recipes can be moved into the terminal's grid.
 */
package com.example.examplemod.jei;

import com.example.examplemod.*;
import mezz.jei.api.*;
import mezz.jei.api.constants.*;
import mezz.jei.api.registration.*;
import net.minecraft.resources.*;

@JeiPlugin
public class ExampleJeiPlugin implements IModPlugin {
    @Override
    public ResourceLocation getPluginUid() {
        return new ResourceLocation(ExampleMod.MODID, "jei");
    }

    @Override
    public void registerRecipeTransferHandlers(IRecipeTransferRegistration registration) {
        registration.addRecipeTransferHandler(new TerminalRecipeTransferHandler(), RecipeTypes.CRAFTING);
    }
}
