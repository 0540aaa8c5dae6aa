/*
 * Serves five commands from one executor, branching on the lower-cased registered command name.
 * /perks prints the help list to any sender. For the other four, the sender must be a player who
 * holds perks.<name> or is op. Then /ragequit bans and kicks them, /anvil and /enchanting open
 * those windows, and /disposal opens an empty chest. Every path returns true, so Bukkit never
 * prints a usage line for these commands.
 */
package me.Ruben.Perks;

import java.util.Date;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryType;

/**
 * Executor for /ragequit, /anvil, /enchanting, /disposal and /perks, chosen by command name.
 */
public class Fun implements Listener, CommandExecutor {
	private final Perks plugin;
	public Fun(Perks instance) {
        plugin = instance;
    }

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Lower-casing lets the node and the branches below use one spelling; for example, /anvil
		// checks perks.anvil.
		String name = cmd.getName().toLowerCase();
		//PERKS
		if(name.equals("perks")) {
			sender.sendMessage(ChatColor.GREEN + "[Perks]");
			sender.sendMessage(ChatColor.YELLOW + " /mHat [Select] - wear the block in your hand, or pick a hat");
			sender.sendMessage(ChatColor.YELLOW + " /spa [ON/OFF] - haste for a while (/spa Playername On/Off for others)");
			sender.sendMessage(ChatColor.YELLOW + " /vision [ON/OFF] - night vision for a while");
			sender.sendMessage(ChatColor.YELLOW + " /Land [GO/UNSTUCK] - teleport to random land, or get unstuck");
			sender.sendMessage(ChatColor.YELLOW + " /nopickup - turn item pickup off or on");
			sender.sendMessage(ChatColor.YELLOW + " /switch - switch between creative and survival");
			sender.sendMessage(ChatColor.YELLOW + " /mbutcher - remove the monsters in your world");
			sender.sendMessage(ChatColor.YELLOW + " /ragequit - leave the server in a rage");
			sender.sendMessage(ChatColor.YELLOW + " /anvil - open an anvil");
			sender.sendMessage(ChatColor.YELLOW + " /enchanting - open an enchanting table");
			sender.sendMessage(ChatColor.YELLOW + " /disposal - throw items away");
			sender.sendMessage(ChatColor.YELLOW + " /preload - reload the configuration file");
			sender.sendMessage(ChatColor.YELLOW + " /perks - show this list");
			return true;
		}
		if(!(sender instanceof Player)) {
			sender.sendMessage("This command can only be run by a player.");
			return true;
		}
		if (!(sender.hasPermission("perks." + name) || sender.isOp())) {
			sender.sendMessage(ChatColor.DARK_RED + "[ERROR]" + ChatColor.RED + "You do not have permission to use /" + name + "!");
			return true;
		}
		Player player = (Player) sender;
		//RAGEQUIT
		if(name.equals("ragequit")) {
			// Length_Ragequit is read as minutes. The server's name ban list keeps the player out
			// until the ban expires.
			int minutes = plugin.getConfig().getInt("Length_Ragequit");
			// The long factor keeps the product in long arithmetic. For example, 5 minutes gives
			// now plus 300000 ms, and large minute counts cannot wrap as an int product would past
			// 35791.
			Date expires = new Date(System.currentTimeMillis() + minutes * 60000L);
			// The ban is filed before the kick, so the name is already barred by the time the
			// player tries to rejoin.
			Bukkit.getBanList(BanList.Type.NAME).addBan(player.getName(), "Ragequit", expires, "Perks");
			player.kickPlayer(ChatColor.RED + "You ragequit! You can come back in " + minutes + " minute(s).");
		}
		//ANVIL
		else if(name.equals("anvil")) {
			player.openInventory(Bukkit.createInventory(player, InventoryType.ANVIL));
		}
		//ENCHANTING
		else if(name.equals("enchanting")) {
			// Passing true for force opens the enchanting window even though no table stands at
			// the location.
			player.openEnchanting(null, true);
		}
		//DISPOSAL
		else if(name.equals("disposal")) {
			// Nothing keeps this inventory, so what is put in is gone once it closes.
			player.openInventory(Bukkit.createInventory(player, 4*9, ChatColor.RED + "Disposal"));
		}
		return true;
	}
}
