// Stand-in for the Minecraft server's Bukkit API: a set of item slots with a title.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

public interface Inventory {
    String getName();

    InventoryType getType();

    int getSize();

    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);

    /** Removes every stack equal to the given one. */
    void remove(ItemStack item);
}
