// Stand-in for the Minecraft server's Bukkit API: a plug-in that the server loads.
package org.bukkit.plugin;

import org.bukkit.command.CommandExecutor;

public interface Plugin extends CommandExecutor {
}
