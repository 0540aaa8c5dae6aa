// Stand-in for the Minecraft server's Bukkit API: sounds played to a player.
package org.bukkit;

public enum Sound {
    FIRE_IGNITE, LEVEL_UP
}
