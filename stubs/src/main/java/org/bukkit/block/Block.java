// Stand-in for the Minecraft server's Bukkit API: a block at one position of a world.
package org.bukkit.block;

import org.bukkit.Material;

public interface Block {
    Material getType();

    BlockState getState();
}
