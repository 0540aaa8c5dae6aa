// Stand-in for the Minecraft server's Bukkit API: the server that a plug-in runs in.
package org.bukkit;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;

/**
 * Declares only seven of the methods of Bukkit's Server interface, which has many more.
 */
public interface Server {
    PluginManager getPluginManager();

    PluginCommand getPluginCommand(String name);

    Player getPlayer(String name);

    boolean addRecipe(Recipe recipe);

    Inventory createInventory(InventoryHolder owner, int size, String title);

    Inventory createInventory(InventoryHolder owner, InventoryType type);

    BanList getBanList(BanList.Type type);
}
