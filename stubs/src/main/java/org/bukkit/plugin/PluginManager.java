// Stand-in for the Minecraft server's Bukkit API: registers listeners and permissions, and hands events to them.
package org.bukkit.plugin;

import org.bukkit.event.Listener;
import org.bukkit.permissions.Permission;

public interface PluginManager {
    void registerEvents(Listener listener, Plugin plugin);

    /** Throws IllegalArgumentException when the node is already added. */
    void addPermission(Permission permission);
}
