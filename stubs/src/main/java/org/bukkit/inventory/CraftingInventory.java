// Stand-in for the Minecraft server's Bukkit API: a crafting grid with its result slot.
package org.bukkit.inventory;

public interface CraftingInventory extends Inventory {
    ItemStack getResult();

    void setResult(ItemStack newResult);
}
