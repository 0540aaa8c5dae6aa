// Stand-in for the Minecraft server's Bukkit API: a crafting recipe.
package org.bukkit.inventory;

public interface Recipe {
    ItemStack getResult();
}
