// Stand-in for the Minecraft server's Bukkit API: a set of item slots with a title.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.event.inventory.InventoryType;

public interface Inventory {
    String getName();

    InventoryType getType();

    int getSize();

    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);

    /** Puts each stack in the first empty slot; returns those that found none, by argument index. */
    HashMap<Integer, ItemStack> addItem(ItemStack... items);
}
