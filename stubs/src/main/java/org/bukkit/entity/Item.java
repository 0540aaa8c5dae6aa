// Stand-in for the Minecraft server's Bukkit API: a stack of items lying in the world.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public interface Item extends Entity {
    ItemStack getItemStack();
}
