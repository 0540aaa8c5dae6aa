// Stand-in for the Minecraft server's Bukkit API: visual effects played to a player.
package org.bukkit;

public enum Effect {
    MOBSPAWNER_FLAMES
}
