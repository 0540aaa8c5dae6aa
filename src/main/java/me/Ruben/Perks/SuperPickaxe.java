/*
 * Handles /spa, which gives or removes the FAST_DIGGING (haste) potion effect. Branches are tried
 * in order by argument shape: no arguments show help, and a first argument of on or off acts on
 * the sender. A player name followed by on or off acts on that player, and any other single
 * argument, or more than two, gets an error. Self-enabling is limited by a per-name cooldown kept
 * in cooling, which lives as long as this executor object. Giving the effect to others uses fixed
 * values and ignores the config.
 */
package me.Ruben.Perks;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class SuperPickaxe implements CommandExecutor {
	private final Perks plugin;
	public SuperPickaxe(Perks instance) {
        plugin = instance;
    }
	//SPA
	public HashMap<String, Long> cooling = new HashMap<String, Long>();
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	/* SPA HELP */
    if(cmd.getName().equalsIgnoreCase("spa") && args.length == 0) {
			// The no-argument case is handled first, so later branches can read args[0] safely.
			// Ops pass the permission test even without Perks.spa.
			if(!(sender instanceof Player)) {
				sender.sendMessage("This command can only be run by a player.");				
		}
			
			else if (!(sender.hasPermission("Perks.spa") || sender.isOp())) {	
			if(!sender.hasPermission("Perks.spa")) {
				sender.sendMessage(ChatColor.DARK_RED + "[ERROR]" + ChatColor.RED + "You do not have permission to use /spa!");
				}
		}
			
		else {
						int length = plugin.getConfig().getInt("Length_SPA");
						sender.sendMessage(ChatColor.YELLOW + "Super Pickaxe");
						sender.sendMessage(ChatColor.YELLOW + "Command is enabled for " + length + " minute(s) at a time!");
						sender.sendMessage(ChatColor.GREEN + "To enable use: /spa ON");
						sender.sendMessage(ChatColor.RED + "To disable use: /spa OFF");
				
				}
				return true;	
		}
		//SPA MAIN COMMAND
		if(cmd.getName().equalsIgnoreCase("spa") && args[0].equalsIgnoreCase("On")) {
			// Arguments after ON are ignored, so /spa on Bob acts on the sender, not on Bob.
			if(!(sender instanceof Player)) {
				sender.sendMessage("This command can only be run by a player.");				
		}
			
			else if (!(sender.hasPermission("Perks.spa") || sender.isOp())) {	
			if(!sender.hasPermission("Perks.spa")) {
				sender.sendMessage(ChatColor.DARK_RED + "[ERROR]" + ChatColor.RED + "You do not have permission to use /spa!");
			}
		}

			else {
						
				//Cooldown
		             int cooldownTime = plugin.getConfig().getInt("Cooldown_SPA") * 60 + 1;
		             // cooldownTime is in seconds: Cooldown_SPA minutes times 60, plus one.
		             // Example: with Cooldown_SPA 5 it is 301; stamped at second 1000 and retried
		             // at 1120, secondsLeft is 1000+301-1120 = 181, shown as 181/60 = 3 minutes.
		             if (cooling.containsKey(sender.getName())){
		                 long secondsLeft =((cooling.get(sender.getName())/1000)+cooldownTime) - (System.currentTimeMillis()/1000);
		               // Integer division means a wait under 60 seconds is reported as 0
		               // minute(s).
		               if(secondsLeft>0){
		                   sender.sendMessage(ChatColor.GRAY + "You cannot use /Spa ON for another " +(secondsLeft/60) + ChatColor.GRAY + " minute(s)!");	
		                 return true;
		              }
		            }
		             
				//Events
				// The cooldown is stamped only when the effect is given.
				if(plugin.getConfig().getBoolean("Enabled_Length_SPA")) {
				cooling.put(sender.getName(), System.currentTimeMillis());
                    		int level = plugin.getConfig().getInt("Level_Haste");
							int length = plugin.getConfig().getInt("Length_SPA");
							Player player = (Player) sender;
							sender.sendMessage(ChatColor.GREEN + "[Super Pickaxe] Enabled for " + length + " minute(s). Use /spa OFF to disable");
							player.removePotionEffect(PotionEffectType.FAST_DIGGING);
							// Durations are in ticks, 20 per second, so the duration is length
							// minutes times 1200. Level_Haste is the amplifier, so 0 means haste
							// I.
							player.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING,  length*1200 ,level));
							// With Length_SPA 0 the first effect gets a duration of 0 ticks, so a
							// second one of 36000 ticks (30 minutes) at amplifier 0 is added.
							if(length==0)
							{
								player.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING,  36000 ,0));
							}
				}
				else if (!sender.hasPermission("Perks.spa")) {
				sender.sendMessage(ChatColor.DARK_RED + "[ERROR]" + ChatColor.RED + "You do not have permission to use /spa!");
			}
		}
			return true;
		}
		//SPA MAIN OFF COMMAND
		if(cmd.getName().equalsIgnoreCase("spa") && args[0].equalsIgnoreCase("Off")) {
			if(!(sender instanceof Player)) {
				sender.sendMessage("This command can only be run by a player.");				
		}
			
			else if (!(sender.hasPermission("Perks.spa") || sender.isOp())) {	
			if(!sender.hasPermission("Perks.spa")) {
				sender.sendMessage(ChatColor.DARK_RED + "[ERROR]" + ChatColor.RED + "You do not have permission to use /spa!");
				}
		}
			else {
						
				// OFF neither checks nor updates cooling, so turning the effect off does not
				// shorten the wait before the next ON.
				Player player = (Player) sender;
				player.sendMessage(ChatColor.RED + "[Super Pickaxe] Disabled. Use /spa ON to re-enable");
				player.removePotionEffect(PotionEffectType.FAST_DIGGING);
				
				
				}	
		return true;
	}
		//SPA OTHER SET COMMAND
		if(cmd.getName().equalsIgnoreCase("spa") && args.length >= 2 && args[1].equalsIgnoreCase("On")) {
		    
			// Reached by forms like /spa Bob On; this branch checks Perks.spa.op and never
			// requires a player sender, so the console can use it.
			if (!(sender.hasPermission("Perks.spa.op") || sender.isOp())) {	
			if(!sender.hasPermission("Perks.spa.op")) {
				sender.sendMessage(ChatColor.DARK_RED + "[Error]" + ChatColor.RED + "You do not have permission to give other players /spa!");
				}
		    }
		else {
		        
			Player target = Bukkit.getServer().getPlayer(args[0]);
				if(target == null) {
			sender.sendMessage(ChatColor.RED + args[0] + " Is not an online player.");
		}
        else if (target.hasPotionEffect(PotionEffectType.FAST_DIGGING)) {
            sender.sendMessage(ChatColor.RED + args[0] + " already has superpickaxe enabled.");
            	}
			else if(!target.hasPotionEffect(PotionEffectType.FAST_DIGGING)) {
				sender.sendMessage(ChatColor.YELLOW + "Super Pickaxe for " + args[0] + ChatColor.GREEN + " was Enabled for 30 minutes!");
				// Fixed 36000 ticks (30 minutes, matching the message) at amplifier 100,
				// independent of Length_SPA and Level_Haste and not subject to the cooldown.
				target.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 36000, 100));
				}

		}
		return true;
	}
		//SPA OTHER OFF COMMAND
		if(cmd.getName().equalsIgnoreCase("spa") && args.length >= 2 && args[1].equalsIgnoreCase("Off")) {
		    
			if (!(sender.hasPermission("Perks.spa.op") || sender.isOp())) {	
			if(!sender.hasPermission("Perks.spa.op")) {
				sender.sendMessage(ChatColor.DARK_RED + "[Error]" + ChatColor.RED + "You do not have permission to remove other players /spa!");
				}
		}
		else {
		        
			Player target = Bukkit.getServer().getPlayer(args[0]);
				if(target == null) {
			sender.sendMessage(ChatColor.RED + args[0] + " Is not an online player.");
		}
				else if (target.hasPotionEffect(PotionEffectType.FAST_DIGGING))
					{
				sender.sendMessage(ChatColor.YELLOW + "Super Pickaxe for " + args[0] + ChatColor.GREEN + " was Disabled!");
				// Only the effect type is checked, so any haste effect is removed, whatever gave
				// it.
				target.removePotionEffect(PotionEffectType.FAST_DIGGING);
		}
				else {
				sender.sendMessage(ChatColor.BLUE + args[0] + " does not have superpickaxe enabled.");
		}

		}
		return true;
	}
		//SPA HELP
		if(cmd.getName().equalsIgnoreCase("spa") && args.length == 1 && !args[0].equalsIgnoreCase("Off") && !args[0].equalsIgnoreCase("on")) {
			// Reached by a single argument that is neither on nor off, such as /spa Bob, which
			// gets the usage hint.
			if (!(sender.hasPermission("Perks.spa") || sender.isOp())) {	
			if(!sender.hasPermission("Perks.spa")) {
				sender.sendMessage(ChatColor.DARK_RED + "[ERROR]" + ChatColor.RED + "You do not have permission to use /spa!");
				}
		}
			else {
				 sender.sendMessage(ChatColor.YELLOW + "'" + args[0] + "' is not a correct argument. Use /spa ON/OFF" + ChatColor.GREEN + " or /spa [" + ChatColor.GREEN + 

						 "Playername" + ChatColor.GREEN + "]"+ ChatColor.GREEN + " On" + ChatColor.GREEN + "/" + ChatColor.GREEN + "Off" + ChatColor.RED + "(Default OP)");
						 
			}
		return true;
	}
		// Reached only when args[1] is neither on nor off, since those cases returned above; /spa
		// Bob On x goes to the set branch instead.
		if(cmd.getName().equalsIgnoreCase("spa") && args.length > 2) {
		if (!(sender.hasPermission("Perks.spa") || sender.isOp())) {	
			if(!sender.hasPermission("Perks.spa")) {
				sender.sendMessage(ChatColor.DARK_RED + "[ERROR]" + ChatColor.RED + "You do not have permission to use /spa!");
				}
		}
			else {
				sender.sendMessage(ChatColor.RED + "Too many arguments!");
			
		}
		return true;
		}
		// Two arguments where neither is on or off, such as /spa a b, match no branch and return
		// false, so Bukkit shows the command's usage text.
		return false;
	}
}
