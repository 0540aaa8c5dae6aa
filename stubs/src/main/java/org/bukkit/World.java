// Stand-in for the Minecraft server's Bukkit API: a world of blocks and entities.
package org.bukkit;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public interface World {
    String getName();

    Block getBlockAt(int x, int y, int z);

    int getHighestBlockYAt(Location location);

    List<Entity> getEntities();

    Item dropItem(Location location, ItemStack item);
}
