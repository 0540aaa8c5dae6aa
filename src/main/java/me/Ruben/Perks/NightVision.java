/*
 * Handles /vision for the sender only. With no argument it prints help built from Length_VISION;
 * ON grants night vision for that many minutes once per cooldown; OFF removes it; anything else is
 * reported as a wrong argument. The cooling map links successive ON calls: it is keyed by sender
 * name, holds the time in ms of the last granted ON, and lives as long as this executor. Only
 * args[0] is read.
 */
package me.Ruben.Perks;

import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Executor for /vision. It toggles night vision on the sender only.
 */
public class NightVision implements CommandExecutor {
	private final Perks plugin;
	public NightVision(Perks instance) {
        plugin = instance;
    }
	//VISION
	public HashMap<String, Long> cooling = new HashMap<String, Long>();
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!cmd.getName().equalsIgnoreCase("vision")) {
			return false;
		}
		if(!(sender instanceof Player)) {
			sender.sendMessage("This command can only be run by a player.");
		}
		else if (!(sender.hasPermission("Perks.vision") || sender.isOp())) {
			sender.sendMessage(ChatColor.DARK_RED + "[ERROR]" + ChatColor.RED + "You do not have permission to use /vision!");
		}
		/* VISION HELP */
		else if(args.length == 0) {
			int length = plugin.getConfig().getInt("Length_VISION");
			sender.sendMessage(ChatColor.YELLOW + "Night Vision");
			sender.sendMessage(ChatColor.YELLOW + "Command is enabled for " + length + " minute(s) at a time!");
			sender.sendMessage(ChatColor.GREEN + "To enable use: /vision ON");
			sender.sendMessage(ChatColor.RED + "To disable use: /vision OFF");
		}
		//VISION ON
		else if(args[0].equalsIgnoreCase("On")) {
			// The same rule as /spa ON: Cooldown_VISION minutes plus one second from the last ON,
			// kept by sender name.
			int cooldownTime = plugin.getConfig().getInt("Cooldown_VISION") * 60 + 1;
			if (cooling.containsKey(sender.getName())){
				// Counts whole seconds left. With Cooldown_VISION 5 the rule is 301 s, so an ON at
				// second 1000 checked at second 1100 leaves 201, shown as 201/60 = 3 minutes;
				// anything under 60 seconds shows as 0.
				long secondsLeft =((cooling.get(sender.getName())/1000)+cooldownTime) - (System.currentTimeMillis()/1000);
				if(secondsLeft>0){
					sender.sendMessage(ChatColor.GRAY + "You cannot use /Vision ON for another " +(secondsLeft/60) + ChatColor.GRAY + " minute(s)!");
					return true;
				}
			}
			// The timestamp is stored only inside this branch, so with the flag false ON does
			// nothing, prints nothing and starts no cooldown.
			if(plugin.getConfig().getBoolean("Enabled_Length_VISON")) {
				cooling.put(sender.getName(), System.currentTimeMillis());
				int length = plugin.getConfig().getInt("Length_VISION");
				Player player = (Player) sender;
				sender.sendMessage(ChatColor.GREEN + "[Night Vision] Enabled for " + length + " minute(s). Use /vision OFF to disable");
				player.removePotionEffect(PotionEffectType.NIGHT_VISION);
				// Duration is in ticks at 1200 per minute, so 10 minutes gives 12000; amplifier 0
				// is the first level.
				player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, length*1200, 0));
			}
		}
		//VISION OFF
		else if(args[0].equalsIgnoreCase("Off")) {
			Player player = (Player) sender;
			player.sendMessage(ChatColor.RED + "[Night Vision] Disabled. Use /vision ON to re-enable");
			// OFF leaves the cooling entry in place, so a later ON still waits out the cooldown.
			player.removePotionEffect(PotionEffectType.NIGHT_VISION);
		}
		else {
			sender.sendMessage(ChatColor.YELLOW + "'" + args[0] + "' is not a correct argument. Use /vision ON/OFF");
		}
		return true;
	}
}
