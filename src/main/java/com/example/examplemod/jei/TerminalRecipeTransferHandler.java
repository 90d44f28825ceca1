/*
 * Lets JEI move a crafting recipe into the terminal menu's grid by sending the recipe's ingredient
 * options to the server. JEI pairs this handler with the terminal menu class, its registered menu
 * type and the crafting recipe type, then calls transferRecipe, which lays the ingredients out as
 * nine entries, three per row, and sends them in one packet.
 */
package com.example.examplemod.jei;

import com.example.examplemod.ExampleMod;
import com.example.examplemod.JeiRecipeTransferPacket;
import com.example.examplemod.ModNetwork;
import com.example.examplemod.TerminalMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.transfer.IRecipeTransferError;
import mezz.jei.api.recipe.transfer.IRecipeTransferHandler;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraftforge.common.crafting.IShapedRecipe;

public class TerminalRecipeTransferHandler implements IRecipeTransferHandler<TerminalMenu, CraftingRecipe> {

    @Override
    public Class<? extends TerminalMenu> getContainerClass() {
        return TerminalMenu.class;
    }

    @Override
    public Optional<MenuType<TerminalMenu>> getMenuType() {
        return Optional.of(ExampleMod.TERMINAL_MENU.get());
    }

    @Override
    public RecipeType<CraftingRecipe> getRecipeType() {
        return RecipeTypes.CRAFTING;
    }

    @Override
    public IRecipeTransferError transferRecipe(TerminalMenu menu, CraftingRecipe recipe, IRecipeSlotsView recipeSlots, Player player, boolean maxTransfer, boolean doTransfer) {
        // JEI also calls this with doTransfer false only to check availability; returning null
        // reports no error, so the transfer is allowed without sending anything.
        if (!doTransfer) {
            return null;
        }

        // Collect the item options of each of the nine grid ingredients and send them to the server
        List<List<ItemStack>> ingredients = new ArrayList<>();
        // Shapeless recipes count as width 3, so the padding below never fires for them.
        int width = recipe instanceof IShapedRecipe<?> shaped ? shaped.getRecipeWidth() : 3;
        // For width 2: after two ingredients the size is 2, and 2 % 3 >= 2 adds one empty entry,
        // giving 3. Ingredients past the ninth are dropped.
        recipe.m_7527_().stream().limit(9).forEach(ingredient -> {
            List<ItemStack> options = new ArrayList<>();
            for (ItemStack option : ingredient.m_43908_()) {
                options.add(option.m_41777_());
            }
            ingredients.add(options);
            // Pads a narrower shaped recipe's rows to three columns.
            while (ingredients.size() % 3 >= width) ingredients.add(List.of());
        });
        // Fills the grid up to exactly nine entries when the recipe has fewer rows.
        while (ingredients.size() < 9) {
            ingredients.add(List.of());
        }

        ModNetwork.CHANNEL.sendToServer(new JeiRecipeTransferPacket(menu.f_38840_, ingredients));
        return null;
    }
}
