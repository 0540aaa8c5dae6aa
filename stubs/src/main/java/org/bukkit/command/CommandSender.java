// Stand-in for the Minecraft server's Bukkit API: whoever sends a command, a player or the console.
package org.bukkit.command;

import org.bukkit.permissions.Permission;

public interface CommandSender {
    void sendMessage(String message);

    String getName();

    boolean isOp();

    boolean hasPermission(String name);

    boolean hasPermission(Permission permission);
}
