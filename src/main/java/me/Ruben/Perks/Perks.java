/*
 * Main plugin class that wires everything up on enable. It registers the event listeners, adds two
 * permission nodes and sets a command executor for each command. It then writes instruction text
 * into config.yml and adds extra crafting recipes, each one unless its "Disable ..." config key
 * reads true. It handles /nopickup itself, toggling the sender's name in the disabled list, which
 * onPickup checks to cancel item pickup. When a player crafts, onItemEvent clears the result for
 * the same item type ids those recipes produce if the player lacks perks.recipes, unless "Disable
 * Permissions" is true.
 */
package me.Ruben.Perks;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Perks extends JavaPlugin implements Listener {
    /**
     * Both nodes are added to the plugin manager in onEnable; they are public so classes holding
     * this plugin can read them.
     */
    public Permission hatpermission = new Permission("perks.hat");
    public Permission guipermission = new Permission("perks.hatgui");
	//NPU
    List<String> disabled = new ArrayList();
	//EXTRA
	Logger log;
	
	//CONFIG
	public void loadConfiguration() {
		// set overwrites existing values, so the Instructions list below is rewritten on every
		// enable; its lines starting with # are stored as plain YAML list entries, not as YAML
		// comments.
		getConfig().set("Perks Plugin", "By: Marlowe");
		// copyDefaults(true) makes any default values held by the config be written out with the
		// set values when saveConfig runs below.
		getConfig().options().copyDefaults(true);
		String[] list={
				"#Enabled_Length_SPA: Set to false to disable superpickaxe!", 
				"#Enabled_Length_VISON: Set to false to disable vision!", 
				"#Length_VISION: Sets how long Vision will be enabled for.", 
				"#Length_SPA: Sets how long SPA will be enabled for.", 
				"#Length_Ragequit: Sets how long a player who ragequits will be banned for.", 
				"#Level_Haste: This is the level at which Haste will be set too.", 
				"#Cost: How much it costs to use /Spa or /Vison.", 
				"#Cooldown_VISION: How long the player will have to wait to use the command again.", 
				"#Cooldown_SPA: How long the player will have to wait to use the command again."};
		this.getConfig().set("Instructions", Arrays.asList(list));
		this.saveConfig();
		
	}

	//DISABLE
	public void onDisable(){
		log=getLogger();
		log.info(":|Perks version "+this.getDescription().getVersion()+" is now disabled.");
		this.reloadConfig();
	}
	
	//ENABLE
	public void onEnable(){
		log=getLogger();
		log.info(":|Perks version "+this.getDescription().getVersion()+" is now enabled.");
		
                //Server
                Server server = this.getServer();
                
                //Plugin Manager
                PluginManager pm = this.getServer().getPluginManager();
                
		//Events
		this.getServer().getPluginManager().registerEvents(new Hat(this), this);
		// Fun is constructed separately for this listener and for each command below, so those
		// objects share no instance fields; the same holds for Hat and randomTP.
		this.getServer().getPluginManager().registerEvents(new randomTP(this), this);
		this.getServer().getPluginManager().registerEvents(new Fun(this), this);
		// Registering the plugin itself is what makes onPickup and onItemEvent receive events.
		this.getServer().getPluginManager().registerEvents(this, this);
		
                //Register Permission
                pm.addPermission(hatpermission);
                pm.addPermission(guipermission);

		//Commands
		this.getCommand("preload").setExecutor(new Reload(this));
		this.getCommand("vision").setExecutor(new NightVision(this));
		this.getCommand("spa").setExecutor(new SuperPickaxe(this));
		this.getCommand("switch").setExecutor(new Creative(this));
		this.getCommand("ragequit").setExecutor(new Fun(this));
		this.getCommand("anvil").setExecutor(new Fun(this));
		this.getCommand("mbutcher").setExecutor(new Butcher(this));
		this.getCommand("mHat").setExecutor(new Hat(this));
		this.getCommand("enchanting").setExecutor(new Fun(this));
		this.getCommand("Land").setExecutor(new randomTP(this));
		this.getCommand("disposal").setExecutor(new Fun(this));
                this.getCommand("perks").setExecutor(new Fun(this));
		
		//Config
		loadConfiguration();
		// loadConfiguration has just saved the file, so reloadConfig on either path re-reads it
		// from disk before the Disable keys below are read.
		if(!new File(this.getDataFolder(), "config.yml").exists()){
			this.reloadConfig();
		} else {
			this.reloadConfig();
		}
		
		//Disable saddle
		if(!getConfig().getBoolean("Disable Saddle")){
			
			{
				// Each shape string is one grid row, each letter is mapped by setIngredient, and a
				// space is an empty slot. Here the top row takes three leather, the middle row
				// string, iron and string, and the bottom row iron in both corners. Id 329 is the
				// result that onItemEvent labels a Saddle.
				ShapedRecipe saddle = new ShapedRecipe(new ItemStack(329));
				saddle.shape(new String[]{"III", "SBS", "B B"});
				saddle.setIngredient('I', Material.LEATHER);
				saddle.setIngredient('B', Material.IRON_INGOT);
				saddle.setIngredient('S', Material.STRING);
				server.addRecipe(saddle);
			}
		}
		
		//Disable nametag
		if(!getConfig().getBoolean("Disable NameTag")){
			
			{
				ShapedRecipe nametag = new ShapedRecipe(new ItemStack(421));
				nametag.shape(new String[]{"  I", " B ", "B  "});
				nametag.setIngredient('I', Material.STRING);
				nametag.setIngredient('B', Material.PAPER);
				server.addRecipe(nametag);
			}
		}
		
		//Disable leather
		if(!getConfig().getBoolean("Disable Leather")){
			
			{
				ShapedRecipe leather = new ShapedRecipe(new ItemStack(334));
				leather.shape(new String[]{"RGR", "RBR", "RGR"});
				leather.setIngredient('R', Material.ROTTEN_FLESH);
				leather.setIngredient('G', Material.SULPHUR);
				leather.setIngredient('B', Material.BONE);
				server.addRecipe(leather);
			}
		}
		
		//Disable Diamond Horse Armour
		if(!getConfig().getBoolean("Disable Diamond Horse Armour")){
			
			{
				// The three horse armour recipes share one shape and differ only in the D and B
				// ingredients. Each still has its own Disable key.
				ShapedRecipe DHA = new ShapedRecipe(new ItemStack(419));
				DHA.shape(new String[]{" LB", "DAD", "DDD"});
				DHA.setIngredient('L', Material.LEASH);
				DHA.setIngredient('A', Material.LEATHER);
				DHA.setIngredient('D', Material.DIAMOND);
				DHA.setIngredient('B', Material.DIAMOND_BLOCK);
				server.addRecipe(DHA);
			}
		}
		
		//Disable Gold Horse Armour
		if(!getConfig().getBoolean("Disable Gold Horse Armour")){
			
			{
				ShapedRecipe GHA = new ShapedRecipe(new ItemStack(418));
				GHA.shape(new String[]{" LB", "DAD", "DDD"});
				GHA.setIngredient('L', Material.LEASH);
				GHA.setIngredient('A', Material.LEATHER);
				GHA.setIngredient('D', Material.GOLD_INGOT);
				GHA.setIngredient('B', Material.GOLD_BLOCK);
				server.addRecipe(GHA);
			}
		}
		
		//Disable Iron Horse Armour
		if(!getConfig().getBoolean("Disable Iron Horse Armour")){
			
			{
				ShapedRecipe IHA = new ShapedRecipe(new ItemStack(417));
				IHA.shape(new String[]{" LB", "DAD", "DDD"});
				IHA.setIngredient('L', Material.LEASH);
				IHA.setIngredient('A', Material.LEATHER);
				IHA.setIngredient('D', Material.IRON_INGOT);
				IHA.setIngredient('B', Material.IRON_BLOCK);
				server.addRecipe(IHA);
			}
		}
		
		//Disable Spider Web
		if(!getConfig().getBoolean("Disable Web")){
			
			{
				ShapedRecipe SWeb = new ShapedRecipe(new ItemStack(30));
				SWeb.shape(new String[]{"S S", " S ", "S S"});
				SWeb.setIngredient('S', Material.STRING);
				server.addRecipe(SWeb);
			}
		}
		
		//Disable Ice
		if(!getConfig().getBoolean("Disable Ice")){
			
			{
				// The second ItemStack argument is the amount, so one craft of four snow blocks
				// yields two items. A two-row, two-column shape also fits the player's 2x2
				// inventory grid.
				ShapedRecipe Ice = new ShapedRecipe(new ItemStack(79, 2));
				Ice.shape(new String[]{"SS", "SS"});
				Ice.setIngredient('S', Material.SNOW_BLOCK);
				server.addRecipe(Ice);
			}
		}
		
		//Disable Packed Ice
		if(!getConfig().getBoolean("Disable Packed Ice")){
			
			{
				ShapedRecipe PIce = new ShapedRecipe(new ItemStack(174));
				PIce.shape(new String[]{"PP", "PP"});
				PIce.setIngredient('P', Material.ICE);
				server.addRecipe(PIce);
			}
		}
		
		//Disable Endstone
		if(!getConfig().getBoolean("Disable EndStone")){
			
			{
				// A shapeless recipe accepts its ingredients in any slots: soul sand plus an ender
				// pearl yields 4 items.
				ShapelessRecipe endstone = new ShapelessRecipe(new ItemStack(121, 4));
				endstone.addIngredient(Material.SOUL_SAND).addIngredient(Material.ENDER_PEARL);
				server.addRecipe(endstone);
			}
		}
		
		//Disable Chain Helmet
		if(!getConfig().getBoolean("Disable Chain Helmet")){
			
			{
				// Each of these four shapeless recipes turns one iron armour piece and a lava
				// bucket into a result id that onItemEvent labels Chain Armour.
				ShapelessRecipe chainHelmet = new ShapelessRecipe(new ItemStack(302));
				chainHelmet.addIngredient(Material.IRON_HELMET).addIngredient(Material.LAVA_BUCKET);
				server.addRecipe(chainHelmet);
			}
		}
		
		//Disable Chain Chest
		if(!getConfig().getBoolean("Disable Chain Chest")){
			
			{
				ShapelessRecipe chainChest = new ShapelessRecipe(new ItemStack(303));
				chainChest.addIngredient(Material.IRON_CHESTPLATE).addIngredient(Material.LAVA_BUCKET);
				server.addRecipe(chainChest);
			}
		}
		
		//Disable Chain Pants
		if(!getConfig().getBoolean("Disable Chain Pants")){
			
			{
				ShapelessRecipe chainPants = new ShapelessRecipe(new ItemStack(304));
				chainPants.addIngredient(Material.IRON_LEGGINGS).addIngredient(Material.LAVA_BUCKET);
				server.addRecipe(chainPants);
			}
		}
		
		//Disable Chain Boots
		if(!getConfig().getBoolean("Disable Chain Boots")){
			
			{
				ShapelessRecipe chainBoots = new ShapelessRecipe(new ItemStack(305));
				chainBoots.addIngredient(Material.IRON_BOOTS).addIngredient(Material.LAVA_BUCKET);
				server.addRecipe(chainBoots);
			}
		}
	}
	
	//COMMANDS
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// player stays null for console or command-block senders; the nopickup branch checks this
		// before using it.
		Player player = null;
		if(sender instanceof Player){
			player = (Player) sender;
		}
		String cmd = command.getName().toLowerCase();
		//NOPICKUP
		if(cmd.equalsIgnoreCase("nopickup")) {
			if (player == null) {
				sender.sendMessage(ChatColor.RED + "That command can only be used in-game.");
			} else if(args.length > 0) {
				sender.sendMessage(ChatColor.RED + "That command requires no arguments. Just do /nopickup");
			} else if(player.hasPermission("perks.npu") || player.isOp()) {
				// The disabled list stores player names, not UUIDs. A listed name is removed,
				// otherwise it is added, so repeated use flips pickup on and off and this toggle
				// never adds a name twice. Ops pass even without perks.npu.
				if(disabled.contains(player.getName())) {
					disabled.remove(player.getName());
					sender.sendMessage(ChatColor.GREEN + "Item pickup enabled.");
				} else {
					disabled.add(player.getName());
					sender.sendMessage(ChatColor.RED + "Item pickup disabled.");
				}
			} else {
				sender.sendMessage(ChatColor.RED + "You don't have permission to use that command.");
			}
		}

		// true is returned for every command, handled or not, so Bukkit never prints the usage
		// text for commands routed here.
		return true;
	}
	
	//NOPICKUP
	@EventHandler
	public void onPickup(PlayerPickupItemEvent event) {
		// Matches by name, the same key /nopickup stores; cancelling the event leaves the item
		// where it lies.
		String name = event.getPlayer().getName();
		if(disabled.contains(name)) {
			event.setCancelled(true);
		}
	}
	
	//RECIPES
	@EventHandler(priority=EventPriority.HIGHEST)
   	public void onItemEvent(CraftItemEvent e) {
		// HIGHEST priority runs this after lower-priority listeners, so its check comes last among
		// those that may change the result. With Disable Permissions true, nobody is checked.
		if(this.getConfig().getBoolean("Disable Permissions"))
			return;
	    if(e == null)
	    	return;
	    // An empty or unmatched grid has no result; returning here keeps the getTypeId calls below
	    // off a null stack.
	    if(e.getInventory().getResult() == null)
	    	return;
	    // The view's viewer is a HumanEntity; the cast assumes a Player is crafting.
	    Player p = (Player) e.getView().getPlayer();
	   	// Each branch repeats the perks.recipes test, so a holder of it crafts all these items.
	   	// For others, the first branch whose result type id matches clears the result. Only the
	   	// result type is checked, so the same item from any recipe is blocked. Example: without
	   	// the node, a result of id 302 fails the first seven id tests and is cleared with the
	   	// Chain Armour message.
	   	if (!p.hasPermission("perks.recipes") && e.getInventory().getResult().getTypeId() == 329) {
	   		p.sendMessage(ChatColor.RED + "You don't have permission to craft a Saddle!");
	    	e.getInventory().setResult(null);
	    }
	   	else if (!p.hasPermission("perks.recipes") && e.getInventory().getResult().getTypeId() == 334) {
	   		p.sendMessage(ChatColor.RED + "You don't have permission to craft Leather!");
	    	e.getInventory().setResult(null);
	    }
	   	else if (!p.hasPermission("perks.recipes") && e.getInventory().getResult().getTypeId() == 421) {
	   		p.sendMessage(ChatColor.RED + "You don't have permission to craft a NameTag!");
	    	e.getInventory().setResult(null);
	    }
	   	else if (!p.hasPermission("perks.recipes") && e.getInventory().getResult().getTypeId() == 30) {
	   		p.sendMessage(ChatColor.RED + "You don't have permission to craft a Spider Web!");
	    	e.getInventory().setResult(null);
	    }
	   	else if (!p.hasPermission("perks.recipes") && e.getInventory().getResult().getTypeId() == 79) {
	   		p.sendMessage(ChatColor.RED + "You don't have permission to craft Ice!");
	    	e.getInventory().setResult(null);
	    }
	   	else if (!p.hasPermission("perks.recipes") && e.getInventory().getResult().getTypeId() == 174) {
	   		p.sendMessage(ChatColor.RED + "You don't have permission to craft Ice!");
	    	e.getInventory().setResult(null);
	    }
	   	else if (!p.hasPermission("perks.recipes") && e.getInventory().getResult().getTypeId() == 121) {
	   		p.sendMessage(ChatColor.RED + "You don't have permission to craft End Stone!");
	    	e.getInventory().setResult(null);
	    }
	   	else if (!p.hasPermission("perks.recipes") && e.getInventory().getResult().getTypeId() == 302) {
	   		p.sendMessage(ChatColor.RED + "You don't have permission to craft Chain Armour!");
	    	e.getInventory().setResult(null);
	    }
	   	else if (!p.hasPermission("perks.recipes") && e.getInventory().getResult().getTypeId() == 303) {
	   		p.sendMessage(ChatColor.RED + "You don't have permission to craft Chain Armour!");
	    	e.getInventory().setResult(null);
	    }
	   	else if (!p.hasPermission("perks.recipes") && e.getInventory().getResult().getTypeId() == 304) {
	   		p.sendMessage(ChatColor.RED + "You don't have permission to craft Chain Armour!");
	    	e.getInventory().setResult(null);
	    }
	   	else if (!p.hasPermission("perks.recipes") && e.getInventory().getResult().getTypeId() == 305) {
	   		p.sendMessage(ChatColor.RED + "You don't have permission to craft Chain Armour!");
	    	e.getInventory().setResult(null);
	    }
	   	else if (!p.hasPermission("perks.recipes") && e.getInventory().getResult().getTypeId() == 419) {
	   		p.sendMessage(ChatColor.RED + "You don't have permission to craft Horse Armour!");
	    	e.getInventory().setResult(null);
	    }
	   	else if (!p.hasPermission("perks.recipes") && e.getInventory().getResult().getTypeId() == 418) {
	   		p.sendMessage(ChatColor.RED + "You don't have permission to craft Horse Armor!");
	    	e.getInventory().setResult(null);
	    }
	   	else if (!p.hasPermission("perks.recipes") && e.getInventory().getResult().getTypeId() == 417) {
	   		p.sendMessage(ChatColor.RED + "You don't have permission to craft Horse Armour!");
	    	e.getInventory().setResult(null);
        }
    }
}
