/*
 * Handles /mbutcher. A player who holds perks.butcher, or is op, has every Monster entity in their
 * own world removed and is told how many went. The console and players without the node only get a
 * message, and entities that are not monsters, or are in other worlds, stay where they are.
 */
package me.Ruben.Perks;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;

/**
 * Executor for /mbutcher. It removes every monster in the sender's world.
 */
public class Butcher implements CommandExecutor {
	private final Perks plugin;
	public Butcher(Perks instance) {
        plugin = instance;
    }
	//BUTCHER
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Returning false for any other command name makes Bukkit print the command's usage line
		// instead.
		if(!cmd.getName().equalsIgnoreCase("mbutcher")) {
			return false;
		}
		if(!(sender instanceof Player)) {
			sender.sendMessage("This command can only be run by a player.");
		}
		else if (!(sender.hasPermission("perks.butcher") || sender.isOp())) {
			sender.sendMessage(ChatColor.DARK_RED + "[ERROR]" + ChatColor.RED + "You do not have permission to use /mbutcher!");
		}
		else {
			// Players and other entities that are not monsters stay.
			int removed = 0;
			for (Entity entity : ((Player) sender).getWorld().getEntities()) {
				if (entity instanceof Monster) {
					entity.remove();
					removed++;
				}
			}
			sender.sendMessage(ChatColor.YELLOW + "[Perks] " + ChatColor.GREEN + "Removed " + removed + " monster(s)!");
		}
		return true;
	}
}
