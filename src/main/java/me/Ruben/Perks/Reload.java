/*
 * Handles /preload: senders that are op or hold perks.reload get the plugin's config re-read from
 * disk and a confirmation; others get an error.
 */
package me.Ruben.Perks;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Reload implements CommandExecutor {

	private final Perks plugin;
	
	public Reload(Perks plugin) {
        this.plugin = plugin;
    }

	//RELOAD
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if(cmd.getName().equalsIgnoreCase("preload")) {
			// Both branches return true so Bukkit prints no usage text; false is reached only when
			// the command name is not preload.
			if (sender.hasPermission("perks.reload") || sender.isOp()) {
				plugin.reloadConfig();
				sender.sendMessage(ChatColor.YELLOW + "[Perks] " + ChatColor.GREEN + "Configuration File Was ReLoaded!");
				return true;
			} else if (!sender.hasPermission("perks.reload")) {

				sender.sendMessage(ChatColor.DARK_RED + "[ERROR] " + ChatColor.RED
						+ "You do not have permission to reload the Configuration File!");
				return true;
			}
			
		}
		return false; 
	}

}
