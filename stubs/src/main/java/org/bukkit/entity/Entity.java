// Stand-in for the Minecraft server's Bukkit API: anything that stands in a world.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public interface Entity {
    World getWorld();

    Location getLocation();

    boolean teleport(Location location);

    void remove();
}
