/*
 * Handles /switch. A player who holds perks.switch, or is op, goes from CREATIVE to SURVIVAL or
 * otherwise to CREATIVE, and is told the new mode; the console and players without the node only
 * get a message.
 */
package me.Ruben.Perks;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Executor for /switch. It toggles the sender between CREATIVE and SURVIVAL.
 */
public class Creative implements CommandExecutor {
	private final Perks plugin;
	public Creative(Perks instance) {
        plugin = instance;
    }
	//SWITCH
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!cmd.getName().equalsIgnoreCase("switch")) {
			return false;
		}
		if(!(sender instanceof Player)) {
			sender.sendMessage("This command can only be run by a player.");
		}
		else if (!(sender.hasPermission("perks.switch") || sender.isOp())) {
			sender.sendMessage(ChatColor.DARK_RED + "[ERROR]" + ChatColor.RED + "You do not have permission to use /switch!");
		}
		else {
			Player player = (Player) sender;
			// Any mode other than CREATIVE counts as the off state, so ADVENTURE goes to CREATIVE,
			// not SURVIVAL; the message prints the enum name.
			GameMode mode = player.getGameMode() == GameMode.CREATIVE ? GameMode.SURVIVAL : GameMode.CREATIVE;
			player.setGameMode(mode);
			sender.sendMessage(ChatColor.YELLOW + "[Perks] " + ChatColor.GREEN + "Your game mode is now " + mode + "!");
		}
		return true;
	}
}
