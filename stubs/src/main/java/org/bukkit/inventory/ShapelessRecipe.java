// Stand-in for the Minecraft server's Bukkit API: a recipe whose ingredients lie anywhere in the grid.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;

public class ShapelessRecipe implements Recipe {
    private final ItemStack output;
    private final List<Material> ingredients = new ArrayList<Material>();

    public ShapelessRecipe(ItemStack result) {
        this.output = result;
    }

    public ShapelessRecipe addIngredient(Material ingredient) {
        ingredients.add(ingredient);
        return this;
    }

    public ItemStack getResult() {
        return output;
    }
}
