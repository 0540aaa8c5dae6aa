// Stand-in for the Minecraft server's Bukkit API: a player's own inventory, with armour slots.
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {
    ItemStack getHelmet();

    void setHelmet(ItemStack helmet);
}
