// Stand-in for the Minecraft server's Bukkit API: whoever owns an inventory.
package org.bukkit.inventory;

public interface InventoryHolder {
}
