/*
 * Lets a player wear a block or a held item as a hat, through the mHat command and a six-row
 * picker, and keeps block hats from being pulled off the head. With no arguments the command moves
 * the held stack into the helmet slot; with Select it opens a picker built by openGUI.
 * onInventoryClick finds that picker only by its colour-stripped title, so the title set in
 * openGUI and the text tested there must stay equal. Both paths call isRealHelmet, so a worn
 * non-block item is handed back instead of overwritten. A separate MONITOR handler cancels clicks
 * on a helmet slot that holds anything other than the listed helmets or skulls.
 */
package me.Ruben.Perks;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Acts both as the executor of the mHat command and as a listener for inventory clicks. Each
 * handler reads the player's inventory as it is at the moment of the call, so a helmet changed by
 * other means between calls is seen as it stands.
 */
public class Hat implements Listener, CommandExecutor {
	/**
	 * The owning plugin, read here only for its hatpermission and guipermission values, which gate
	 * the plain command and the picker.
	 */
	private final Perks plugin;
	public Inventory TopHat;
	
	/**
	 * Keeps the plugin itself and not its permission values, so each call reads those values as
	 * they are at that moment.
	 */
	public Hat(Perks plugin) {
		this.plugin = plugin;
	}

	/**
	 * Handles the command by the label the sender typed, and only for player senders. Every player
	 * call returns true, valid or not, so usage errors are reported by this method's own messages.
	 * A console sender or another label gets false, and Bukkit then answers with the command's
	 * configured usage text.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		// The typed label is compared without case, so MHAT or mhat match too; a console sender
		// fails the instanceof test and falls through to false.
		if (label.equalsIgnoreCase("mHat") && sender instanceof Player) {
			Player player = (Player) sender;
			// No arguments means the held stack goes on the head. This path needs hatpermission
			// while Select needs guipermission, so the two can be granted separately.
			if (args.length == 0) {
				if (player.hasPermission(plugin.hatpermission)) {
					PlayerInventory playerinv = player.getInventory();
					// The held stack is read before any change, because this same object is what
					// ends up on the head.
					ItemStack inHandItem = player.getItemInHand();
					// The current helmet is read before setHelmet below overwrites it; it decides
					// what the hand holds afterwards.
					ItemStack worn = playerinv.getHelmet();
					// The held stack is placed as returned, amount included, so holding 16 blocks
					// and running the command wears all 16 on the head.
					playerinv.setHelmet(inHandItem);
					// Runs after the helmet is set. Only the hand is emptied, so the held item is
					// not duplicated and equal stacks elsewhere stay; a real helmet (an item, not a
					// block hat) that was worn takes the held stack's place.
					player.setItemInHand(isRealHelmet(worn) ? worn : null);
					// Every success message in this class uses the same yellow-bracketed red Perks
					// prefix, built from the same concatenation.
					player.sendMessage(ChatColor.YELLOW + "[" + ChatColor.RED
							+ "Perks" + ChatColor.YELLOW + "] " + ChatColor.RED
							+ "Enjoy your new hat!");
				} else {
					// Without hatpermission nothing in the inventory is touched; only this message
					// is sent.
					player.sendMessage(ChatColor.DARK_RED
							+ "You don't have the permission to have a hat!");
				}
			} else if (args.length == 1) {
				// Select is matched without case, so select or SELECT also opens the picker.
				if (args[0].equalsIgnoreCase("Select")) {
					if (player.hasPermission(plugin.guipermission)) {
						// openGUI builds and opens a new picker. The player's clicks in it are
						// then handled by onInventoryClick, not here.
						openGUI(player);
					} else {
						// The same text as the hatpermission denial is sent here, for a missing
						// guipermission.
						player.sendMessage(ChatColor.DARK_RED
								+ "You don't have the permission to have a hat!");
					}
				} else {
					// Any other single argument gets the usage text and changes nothing.
					player.sendMessage(ChatColor.DARK_RED
							+ "Usage: /mHat [Select]");
				}
			} else {
				// Two or more arguments get the same usage text as a wrong single argument.
				player.sendMessage(ChatColor.DARK_RED
						+ "Usage: /mHat [Select]");
			}
			// Returning true keeps Bukkit from sending its own usage text on top of the messages
			// above.
			return true;
		}
		return false;
	}
	
	/**
	 * A real helmet is a worn item that is not a block. It is given back when a hat replaces it;
	 * a block hat is not, since the picker's hats cost nothing.
	 */
	private boolean isRealHelmet(ItemStack worn) {
		// Any type that is not a block counts, not only armour, so any non-block item worn through
		// the command is handed back as well. A null helmet gives false, so nothing is returned
		// when the slot was empty.
		return worn != null && !worn.getType().isBlock();
	}
	
	/**
	 * Puts a new one-item stack of the given material on the head, replacing any helmet without
	 * handing it back, and sends the usual hat message.
	 */
	private void giveHat(Player player, Material block, ItemMeta blockMeta) {
		PlayerInventory playerInv = player.getInventory();
		ItemStack blockItem = new ItemStack(block);
		playerInv.setHelmet(blockItem);
		player.sendMessage(ChatColor.YELLOW + "[" + ChatColor.RED
				+ "Perks" + ChatColor.YELLOW + "] " + ChatColor.RED
				+ "Enjoy your new hat!");
		return;
	}
	
	/**
	 * Builds a new picker on every call and opens it for the player; nothing is cached, so each
	 * opening gets its own inventory. Every button is a one-item stack of its block with a gold
	 * label and a blue suffix. The click handler matches on material alone, so the labels are for
	 * display, and renaming one does not change what it selects.
	 */
	private void openGUI(Player player) {
		
		// A null holder and a size of 6*9 = 54 give six rows of nine. The red title is what
		// onInventoryClick compares after stripping colours, so any change here must be mirrored
		// there.
		Inventory inv = Bukkit.createInventory(null, 6*9, ChatColor.RED + "Hat Selector!");
		
		ItemStack stone = new ItemStack(Material.STONE);
		ItemMeta stoneMeta = stone.getItemMeta();
		// The labels follow a gold name then a blue " hat!" pattern; the lamp button is the one
		// exception.
		stoneMeta.setDisplayName(ChatColor.GOLD + "Tough As Stone" + ChatColor.BLUE + " hat!");
		// The name shows only once the meta is stored back with setItemMeta. Giving a display name
		// is also what makes hasItemMeta true, and onInventoryClick ignores stacks without meta,
		// so a button added without a name would close the picker instead of selecting.
		stone.setItemMeta(stoneMeta);
		// Slots fill left to right from 0. Slot n sits in row n / 9 and column n % 9, both counted
		// from 0, so this stone button is the top-left cell.
		inv.setItem(0, stone);
		
		ItemStack grass = new ItemStack(Material.GRASS);
		ItemMeta grassMeta = grass.getItemMeta();
		grassMeta.setDisplayName(ChatColor.GOLD + "Grass" + ChatColor.BLUE + " hat!");
		grass.setItemMeta(grassMeta);
		inv.setItem(1, grass);
		
		ItemStack spawner = new ItemStack(Material.MOB_SPAWNER);
		ItemMeta spawnerMeta = spawner.getItemMeta();
		spawnerMeta.setDisplayName(ChatColor.GOLD + "Mob Spawner" + ChatColor.BLUE + " hat!");
		spawner.setItemMeta(spawnerMeta);
		inv.setItem(2, spawner);
		
		ItemStack cobblestone = new ItemStack(Material.COBBLESTONE);
		ItemMeta cobblestoneMeta = cobblestone.getItemMeta();
		cobblestoneMeta.setDisplayName(ChatColor.GOLD + "Cobblestone" + ChatColor.BLUE + " hat!");
		cobblestone.setItemMeta(cobblestoneMeta);
		inv.setItem(3, cobblestone);
		
		// Material.WOOD is the planks block in this API, which matches its Wooden Planks label.
		ItemStack planks = new ItemStack(Material.WOOD);
		ItemMeta planksMeta = planks.getItemMeta();
		planksMeta.setDisplayName(ChatColor.GOLD + "Wooden Planks" + ChatColor.BLUE + " hat!");
		planks.setItemMeta(planksMeta);
		inv.setItem(4, planks);
		
		ItemStack bedrock = new ItemStack(Material.BEDROCK);
		ItemMeta bedrockMeta = bedrock.getItemMeta();
		bedrockMeta.setDisplayName(ChatColor.GOLD + "Bedrock" + ChatColor.BLUE + " hat!");
		bedrock.setItemMeta(bedrockMeta);
		inv.setItem(5, bedrock);
		
		ItemStack sand = new ItemStack(Material.SAND);
		ItemMeta sandMeta = sand.getItemMeta();
		sandMeta.setDisplayName(ChatColor.GOLD + "Sand" + ChatColor.BLUE + " hat!");
		sand.setItemMeta(sandMeta);
		inv.setItem(6, sand);
		
		ItemStack gravel = new ItemStack(Material.GRAVEL);
		ItemMeta gravelMeta = gravel.getItemMeta();
		gravelMeta.setDisplayName(ChatColor.GOLD + "Gravel" + ChatColor.BLUE + " hat!");
		gravel.setItemMeta(gravelMeta);
		inv.setItem(7, gravel);
		
		ItemStack goldOre = new ItemStack(Material.GOLD_ORE);
		ItemMeta goldOreMeta = goldOre.getItemMeta();
		goldOreMeta.setDisplayName(ChatColor.GOLD + "Gold Ore" + ChatColor.BLUE + " hat!");
		goldOre.setItemMeta(goldOreMeta);
		// Slot 8 = 0*9 + 8 is the ninth and last cell of the first row.
		inv.setItem(8, goldOre);
		
		ItemStack ironOre = new ItemStack(Material.IRON_ORE);
		ItemMeta ironOreMeta = ironOre.getItemMeta();
		ironOreMeta.setDisplayName(ChatColor.GOLD + "Iron Ore" + ChatColor.BLUE + " hat!");
		ironOre.setItemMeta(ironOreMeta);
		// Slot 9 = 1*9 + 0 starts the second row.
		inv.setItem(9, ironOre);
		
		ItemStack coalOre = new ItemStack(Material.COAL_ORE);
		ItemMeta coalOreMeta = coalOre.getItemMeta();
		coalOreMeta.setDisplayName(ChatColor.GOLD + "Coal Ore" + ChatColor.BLUE + " hat!");
		coalOre.setItemMeta(coalOreMeta);
		inv.setItem(10, coalOre);
		
		ItemStack log = new ItemStack(Material.LOG);
		ItemMeta logMeta = log.getItemMeta();
		logMeta.setDisplayName(ChatColor.GOLD + "Log" + ChatColor.BLUE + " hat!");
		log.setItemMeta(logMeta);
		inv.setItem(11, log);
		
		ItemStack sponge = new ItemStack(Material.SPONGE);
		ItemMeta spongeMeta = sponge.getItemMeta();
		spongeMeta.setDisplayName(ChatColor.GOLD + "Sponge" + ChatColor.BLUE + " hat!");
		sponge.setItemMeta(spongeMeta);
		inv.setItem(12, sponge);
		
		ItemStack glass = new ItemStack(Material.GLASS);
		ItemMeta glassMeta = glass.getItemMeta();
		glassMeta.setDisplayName(ChatColor.GOLD + "Glass" + ChatColor.BLUE + " hat!");
		glass.setItemMeta(glassMeta);
		inv.setItem(13, glass);
		
		ItemStack lapisOre = new ItemStack(Material.LAPIS_ORE);
		ItemMeta lapisOreMeta = lapisOre.getItemMeta();
		lapisOreMeta.setDisplayName(ChatColor.GOLD + "Lapis Ore" + ChatColor.BLUE + " hat!");
		lapisOre.setItemMeta(lapisOreMeta);
		inv.setItem(14, lapisOre);
		
		ItemStack lapisBlock = new ItemStack(Material.LAPIS_BLOCK);
		ItemMeta lapisBlockMeta = lapisBlock.getItemMeta();
		lapisBlockMeta.setDisplayName(ChatColor.GOLD + "Lapis Block" + ChatColor.BLUE + " hat!");
		lapisBlock.setItemMeta(lapisBlockMeta);
		inv.setItem(15, lapisBlock);
		
		ItemStack sandstone = new ItemStack(Material.SANDSTONE);
		ItemMeta sandstoneMeta = sandstone.getItemMeta();
		sandstoneMeta.setDisplayName(ChatColor.GOLD + "Sandstone" + ChatColor.BLUE + " hat!");
		sandstone.setItemMeta(sandstoneMeta);
		inv.setItem(16, sandstone);
		
		ItemStack wool = new ItemStack(Material.WOOL);
		ItemMeta woolMeta = wool.getItemMeta();
		woolMeta.setDisplayName(ChatColor.GOLD + "Wool" + ChatColor.BLUE + " hat!");
		wool.setItemMeta(woolMeta);
		// Slot 17 = 1*9 + 8 ends the second row; slot 18 opens the third.
		inv.setItem(17, wool);

		ItemStack goldBlock = new ItemStack(Material.GOLD_BLOCK);
		ItemMeta goldBlockMeta = goldBlock.getItemMeta();
		goldBlockMeta.setDisplayName(ChatColor.GOLD + "Gold Block" + ChatColor.BLUE + " hat!");
		goldBlock.setItemMeta(goldBlockMeta);
		inv.setItem(18, goldBlock);
		
		ItemStack ironBlock = new ItemStack(Material.IRON_BLOCK);
		ItemMeta ironBlockMeta = ironBlock.getItemMeta();
		ironBlockMeta.setDisplayName(ChatColor.GOLD + "Iron Block" + ChatColor.BLUE + " hat!");
		ironBlock.setItemMeta(ironBlockMeta);
		inv.setItem(19, ironBlock);
		
		// Material.BRICK here is the placed brick block, which matches its Bricks label.
		ItemStack bricks = new ItemStack(Material.BRICK);
		ItemMeta bricksMeta = bricks.getItemMeta();
		bricksMeta.setDisplayName(ChatColor.GOLD + "Bricks" + ChatColor.BLUE + " hat!");
		bricks.setItemMeta(bricksMeta);
		inv.setItem(20, bricks);
		
		ItemStack bookshelf = new ItemStack(Material.BOOKSHELF);
		ItemMeta bookshelfMeta = bookshelf.getItemMeta();
		bookshelfMeta.setDisplayName(ChatColor.GOLD + "Book Head" + ChatColor.BLUE + " hat!");
		bookshelf.setItemMeta(bookshelfMeta);
		inv.setItem(21, bookshelf);
		
		ItemStack mossyCobblestone = new ItemStack(Material.MOSSY_COBBLESTONE);
		ItemMeta mossyCobblestoneMeta = mossyCobblestone.getItemMeta();
		mossyCobblestoneMeta.setDisplayName(ChatColor.GOLD + "Mossy Cobblestone" + ChatColor.BLUE + " hat!");
		mossyCobblestone.setItemMeta(mossyCobblestoneMeta);
		inv.setItem(22, mossyCobblestone);
		
		ItemStack obsidian = new ItemStack(Material.OBSIDIAN);
		ItemMeta obsidianMeta = obsidian.getItemMeta();
		obsidianMeta.setDisplayName(ChatColor.GOLD + "Obsidian" + ChatColor.BLUE + " hat!");
		obsidian.setItemMeta(obsidianMeta);
		inv.setItem(23, obsidian);
		
		ItemStack diamondOre = new ItemStack(Material.DIAMOND_ORE);
		ItemMeta diamondOreMeta = diamondOre.getItemMeta();
		diamondOreMeta.setDisplayName(ChatColor.GOLD + "Diamond Ore" + ChatColor.BLUE + " hat!");
		diamondOre.setItemMeta(diamondOreMeta);
		inv.setItem(24, diamondOre);
		
		ItemStack diamondBlock = new ItemStack(Material.DIAMOND_BLOCK);
		ItemMeta diamondBlockMeta = diamondBlock.getItemMeta();
		diamondBlockMeta.setDisplayName(ChatColor.GOLD + "Diamond Block" + ChatColor.BLUE + " hat!");
		diamondBlock.setItemMeta(diamondBlockMeta);
		inv.setItem(25, diamondBlock);
		
		ItemStack redstoneOre = new ItemStack(Material.REDSTONE_ORE);
		ItemMeta redstoneOreMeta = redstoneOre.getItemMeta();
		redstoneOreMeta.setDisplayName(ChatColor.GOLD + "Redstone Ore" + ChatColor.BLUE + " hat!");
		redstoneOre.setItemMeta(redstoneOreMeta);
		inv.setItem(26, redstoneOre);
		
		ItemStack ice = new ItemStack(Material.ICE);
		ItemMeta iceMeta = ice.getItemMeta();
		iceMeta.setDisplayName(ChatColor.GOLD + "Cool Headed" + ChatColor.BLUE + " hat!");
		ice.setItemMeta(iceMeta);
		// Slot 27 = 3*9 + 0 begins the fourth row.
		inv.setItem(27, ice);
		
		ItemStack snow = new ItemStack(Material.SNOW_BLOCK);
		ItemMeta snowMeta = snow.getItemMeta();
		snowMeta.setDisplayName(ChatColor.GOLD + "Snowman" + ChatColor.BLUE + " hat!");
		snow.setItemMeta(snowMeta);
		inv.setItem(28, snow);

		ItemStack clay = new ItemStack(Material.CLAY);
		ItemMeta clayMeta = clay.getItemMeta();
		clayMeta.setDisplayName(ChatColor.GOLD + "Clay" + ChatColor.BLUE + " hat!");
		clay.setItemMeta(clayMeta);
		inv.setItem(29, clay);
		
		ItemStack pumpkin = new ItemStack(Material.PUMPKIN);
		ItemMeta pumpkinMeta = pumpkin.getItemMeta();
		pumpkinMeta.setDisplayName(ChatColor.GOLD + "Pumpkin" + ChatColor.BLUE + " hat!");
		pumpkin.setItemMeta(pumpkinMeta);
		inv.setItem(30, pumpkin);
		
		ItemStack netherrack = new ItemStack(Material.NETHERRACK);
		ItemMeta netherrackMeta = netherrack.getItemMeta();
		netherrackMeta.setDisplayName(ChatColor.GOLD + "Netherrack" + ChatColor.BLUE + " hat!");
		netherrack.setItemMeta(netherrackMeta);
		inv.setItem(31, netherrack);
		
		ItemStack soulSand = new ItemStack(Material.SOUL_SAND);
		ItemMeta soulSandMeta = soulSand.getItemMeta();
		soulSandMeta.setDisplayName(ChatColor.GOLD + "Soul Sand" + ChatColor.BLUE + " hat!");
		soulSand.setItemMeta(soulSandMeta);
		inv.setItem(32, soulSand);
		
		ItemStack glowstone = new ItemStack(Material.GLOWSTONE);
		ItemMeta glowstoneMeta = glowstone.getItemMeta();
		glowstoneMeta.setDisplayName(ChatColor.GOLD + "Glowstone" + ChatColor.BLUE + " hat!");
		glowstone.setItemMeta(glowstoneMeta);
		inv.setItem(33, glowstone);
		
		ItemStack jackOLantern = new ItemStack(Material.JACK_O_LANTERN);
		ItemMeta jackOLanternMeta = jackOLantern.getItemMeta();
		jackOLanternMeta.setDisplayName(ChatColor.GOLD + "Jack o'Lantern" + ChatColor.BLUE + " hat!");
		jackOLantern.setItemMeta(jackOLanternMeta);
		inv.setItem(34, jackOLantern);
		
		ItemStack stainedGlass = new ItemStack(Material.STAINED_GLASS);
		ItemMeta stainedGlassMeta = stainedGlass.getItemMeta();
		stainedGlassMeta.setDisplayName(ChatColor.GOLD + "Stained Glass" + ChatColor.BLUE + " hat!");
		stainedGlass.setItemMeta(stainedGlassMeta);
		// Slot 35 = 3*9 + 8 ends the fourth row, and slot 36 starts the fifth.
		inv.setItem(35, stainedGlass);
		
		// SMOOTH_BRICK is the stone bricks block, which matches its Stone Bricks label.
		ItemStack stoneBricks = new ItemStack(Material.SMOOTH_BRICK);
		ItemMeta stoneBricksMeta = stoneBricks.getItemMeta();
		stoneBricksMeta.setDisplayName(ChatColor.GOLD + "Stone Bricks" + ChatColor.BLUE + " hat!");
		stoneBricks.setItemMeta(stoneBricksMeta);
		inv.setItem(36, stoneBricks);
		
		ItemStack melon = new ItemStack(Material.MELON_BLOCK);
		ItemMeta melonMeta = melon.getItemMeta();
		melonMeta.setDisplayName(ChatColor.GOLD + "A Melon" + ChatColor.BLUE + " hat!");
		melon.setItemMeta(melonMeta);
		inv.setItem(37, melon);
		
		ItemStack mycelium = new ItemStack(Material.MYCEL);
		ItemMeta myceliumMeta = mycelium.getItemMeta();
		myceliumMeta.setDisplayName(ChatColor.GOLD + "Mycelium" + ChatColor.BLUE + " hat!");
		mycelium.setItemMeta(myceliumMeta);
		inv.setItem(38, mycelium);
		
		ItemStack netherBrick = new ItemStack(Material.NETHER_BRICK);
		ItemMeta netherBrickMeta = netherBrick.getItemMeta();
		netherBrickMeta.setDisplayName(ChatColor.GOLD + "Nether Brick" + ChatColor.BLUE + " hat!");
		netherBrick.setItemMeta(netherBrickMeta);
		inv.setItem(39, netherBrick);
		
		ItemStack endStone = new ItemStack(Material.ENDER_STONE);
		ItemMeta endStoneMeta = endStone.getItemMeta();
		endStoneMeta.setDisplayName(ChatColor.GOLD + "End Stone" + ChatColor.BLUE + " hat!");
		endStone.setItemMeta(endStoneMeta);
		inv.setItem(40, endStone);
		
		ItemStack emeraldOre = new ItemStack(Material.EMERALD_ORE);
		ItemMeta emeraldOreMeta = emeraldOre.getItemMeta();
		emeraldOreMeta.setDisplayName(ChatColor.GOLD + "Emerald Ore" + ChatColor.BLUE + " hat!");
		emeraldOre.setItemMeta(emeraldOreMeta);
		inv.setItem(41, emeraldOre);
		
		ItemStack emeraldBlock = new ItemStack(Material.EMERALD_BLOCK);
		ItemMeta emeraldBlockMeta = emeraldBlock.getItemMeta();
		emeraldBlockMeta.setDisplayName(ChatColor.GOLD + "Emerald Block" + ChatColor.BLUE + " hat!");
		emeraldBlock.setItemMeta(emeraldBlockMeta);
		inv.setItem(42, emeraldBlock);
		
		ItemStack netherQuartzOre = new ItemStack(Material.QUARTZ_ORE);
		ItemMeta netherQuartzOreMeta = netherQuartzOre.getItemMeta();
		netherQuartzOreMeta.setDisplayName(ChatColor.GOLD + "Nether Quartz Ore" + ChatColor.BLUE + " hat!");
		netherQuartzOre.setItemMeta(netherQuartzOreMeta);
		inv.setItem(43, netherQuartzOre);
		
		ItemStack quartzBlock = new ItemStack(Material.QUARTZ_BLOCK);
		ItemMeta quartzBlockMeta = quartzBlock.getItemMeta();
		quartzBlockMeta.setDisplayName(ChatColor.GOLD + "Quartz Block" + ChatColor.BLUE + " hat!");
		quartzBlock.setItemMeta(quartzBlockMeta);
		inv.setItem(44, quartzBlock);
		
		ItemStack stainedClay = new ItemStack(Material.STAINED_CLAY);
		ItemMeta stainedClayMeta = stainedClay.getItemMeta();
		stainedClayMeta.setDisplayName(ChatColor.GOLD + "Stained Clay" + ChatColor.BLUE + " hat!");
		stainedClay.setItemMeta(stainedClayMeta);
		// Slot 45 = 5*9 + 0 starts the bottom row, which holds five hats in slots 45 to 49.
		inv.setItem(45, stainedClay);
		
		ItemStack hayBale = new ItemStack(Material.HAY_BLOCK);
		ItemMeta hayBaleMeta = hayBale.getItemMeta();
		hayBaleMeta.setDisplayName(ChatColor.GOLD + "Hay Bale" + ChatColor.BLUE + " hat!");
		hayBale.setItemMeta(hayBaleMeta);
		inv.setItem(46, hayBale);
		
		ItemStack hardenedClay = new ItemStack(Material.HARD_CLAY);
		ItemMeta hardenedClayMeta = hardenedClay.getItemMeta();
		hardenedClayMeta.setDisplayName(ChatColor.GOLD + "Hardened Clay" + ChatColor.BLUE + " hat!");
		hardenedClay.setItemMeta(hardenedClayMeta);
		inv.setItem(47, hardenedClay);
		
		ItemStack coalBlock = new ItemStack(Material.COAL_BLOCK);
		ItemMeta coalBlockMeta = coalBlock.getItemMeta();
		coalBlockMeta.setDisplayName(ChatColor.GOLD + "Coal Block" + ChatColor.BLUE + " hat!");
		coalBlock.setItemMeta(coalBlockMeta);
		inv.setItem(48, coalBlock);
		
		ItemStack packedIce = new ItemStack(Material.PACKED_ICE);
		ItemMeta packedIceMeta = packedIce.getItemMeta();
		packedIceMeta.setDisplayName(ChatColor.GOLD + "Packed Ice" + ChatColor.BLUE + " hat!");
		packedIce.setItemMeta(packedIceMeta);
		// Slot 49 = 5*9 + 4 is the last hat. Slots 50, 51 and 53 stay empty, and clicking one of
		// them closes the picker.
		inv.setItem(49, packedIce);
		
		// This lamp is the remove button, not a hat. Its click branch clears the helmet instead of
		// wearing the lamp.
		ItemStack lamp = new ItemStack(Material.REDSTONE_LAMP_OFF);
		ItemMeta lampMeta = lamp.getItemMeta();
		lampMeta.setDisplayName(ChatColor.GOLD + "Removes Your" + ChatColor.BLUE + " Hat!");
		lamp.setItemMeta(lampMeta);
		// Slot 52 = 5*9 + 7 is the second-last cell of the bottom row, set apart from the hats.
		inv.setItem(52, lamp);
		
		// The picker opens only after all 51 buttons are placed: 50 hats plus the remove button.
		player.openInventory(inv);
		

	}
	
	/**
	 * A default-priority handler for the picker. It cancels every click inside it, then maps the
	 * clicked material to a helmet change.
	 */
	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
		// The picker is recognised by title alone, with colour codes stripped and case ignored.
		// Any inventory titled Hat Selector!, in any colours, is handled here.
		if(!ChatColor.stripColor(event.getInventory().getName()).equalsIgnoreCase("Hat Selector!")) {
			return;
		}
		Player player = (Player)event.getWhoClicked();
		// Cancelling every click while the picker is open, including clicks in the player's own
		// rows below it, keeps the buttons from being taken out. The helmet changes below are made
		// directly on the inventory, not through the click.
		event.setCancelled(true);
		// Empty cells, AIR and stacks without meta skip all the buttons and go to the close
		// branch. Every button carries a display name, so every button passes this test.
		if(event.getCurrentItem() != null && event.getCurrentItem().getType() != Material.AIR && event.getCurrentItem().hasItemMeta()) {
			// Every button of the picker replaces the helmet, so a real helmet (an item, not a
			// block hat) worn now goes back into the inventory first, or to the ground when it is
			// full.
			ItemStack worn = player.getInventory().getHelmet();
			// Raw slots below getSize, here 0 to 53, are the picker's own cells; higher raw slots
			// are the player's inventory shown underneath. The permission is checked here too, so
			// a player without guipermission keeps their helmet where it is.
			if(event.getRawSlot() < event.getInventory().getSize() && player.hasPermission(plugin.guipermission) && isRealHelmet(worn)) {
				// addItem returns the stacks it could not place, keyed by argument index, and an
				// empty map means everything fitted. With a full inventory, for example, the
				// helmet comes back in the map and is dropped at the player's location.
				for(ItemStack left : player.getInventory().addItem(worn).values()) {
					player.getWorld().dropItem(player.getLocation(), left);
				}
			}
			// Branches are tried in order until one matches both the permission and the clicked
			// material. Each branch tests guipermission again, so without it no branch runs and
			// the click is only cancelled, with the picker left open.
			if(player.hasPermission(plugin.guipermission) && event.getCurrentItem().getType() == Material.STONE) {
				// The worn hat is a new plain stack of the material, so the button's display name
				// does not follow it onto the head.
				player.getInventory().setHelmet(new ItemStack(Material.STONE));
				// The sound is played for this player only, at their location, with volume 10 and
				// pitch 3 as given.
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 10.0F, 3.0F);
				// The flame effect is shown to this player only; 10 is the effect's data argument.
				player.playEffect(player.getLocation(), Effect.MOBSPAWNER_FLAMES, 10);
				player.sendMessage(ChatColor.YELLOW + "[" + ChatColor.RED
						+ "Perks" + ChatColor.YELLOW + "] " + ChatColor.RED
						+ "Enjoy your new hat!");
				// Closing the picker after a choice means a second choice needs another mHat
				// Select.
				player.closeInventory();
				// Returning ends the chain, so no later branch is looked at for this click.
				return;
			} else if(player.hasPermission(plugin.guipermission) && event.getCurrentItem().getType() == Material.GRASS) {
				player.getInventory().setHelmet(new ItemStack(Material.GRASS));
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 10.0F, 3.0F);
				player.playEffect(player.getLocation(), Effect.MOBSPAWNER_FLAMES, 10);
				player.sendMessage(ChatColor.YELLOW + "[" + ChatColor.RED
						+ "Perks" + ChatColor.YELLOW + "] " + ChatColor.RED
						+ "Enjoy your new hat!");
				player.closeInventory();
				return;
			} else if(player.hasPermission(plugin.guipermission) && event.getCurrentItem().getType() == Material.MOB_SPAWNER) {
				player.getInventory().setHelmet(new ItemStack(Material.MOB_SPAWNER));
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 10.0F, 3.0F);
				player.playEffect(player.getLocation(), Effect.MOBSPAWNER_FLAMES, 10);
				player.sendMessage(ChatColor.YELLOW + "[" + ChatColor.RED
						+ "Perks" + ChatColor.YELLOW + "] " + ChatColor.RED
						+ "Enjoy your new hat!");
				player.closeInventory();
				return;
			} else if(player.hasPermission(plugin.guipermission) && event.getCurrentItem().getType() == Material.COBBLESTONE) {
				player.getInventory().setHelmet(new ItemStack(Material.COBBLESTONE));
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 10.0F, 3.0F);
				player.playEffect(player.getLocation(), Effect.MOBSPAWNER_FLAMES, 10);
				player.sendMessage(ChatColor.YELLOW + "[" + ChatColor.RED
						+ "Perks" + ChatColor.YELLOW + "] " + ChatColor.RED
						+ "Enjoy your new hat!");
				player.closeInventory();
				return;
			} else if(player.hasPermission(plugin.guipermission) && event.getCurrentItem().getType() == Material.WOOD) {
				player.getInventory().setHelmet(new ItemStack(Material.WOOD));
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 10.0F, 3.0F);
				player.playEffect(player.getLocation(), Effect.MOBSPAWNER_FLAMES, 10);
				player.sendMessage(ChatColor.YELLOW + "[" + ChatColor.RED
						+ "Perks" + ChatColor.YELLOW + "] " + ChatColor.RED
						+ "Enjoy your new hat!");
				player.closeInventory();
				return;
			} else if(player.hasPermission(plugin.guipermission) && event.getCurrentItem().getType() == Material.BEDROCK) {
				player.getInventory().setHelmet(new ItemStack(Material.BEDROCK));
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 10.0F, 3.0F);
				player.playEffect(player.getLocation(), Effect.MOBSPAWNER_FLAMES, 10);
				player.sendMessage(ChatColor.YELLOW + "[" + ChatColor.RED
						+ "Perks" + ChatColor.YELLOW + "] " + ChatColor.RED
						+ "Enjoy your new hat!");
				player.closeInventory();
				return;
			} else if(player.hasPermission(plugin.guipermission) && event.getCurrentItem().getType() == Material.SAND) {
				player.getInventory().setHelmet(new ItemStack(Material.SAND));
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 10.0F, 3.0F);
				player.playEffect(player.getLocation(), Effect.MOBSPAWNER_FLAMES, 10);
				player.sendMessage(ChatColor.YELLOW + "[" + ChatColor.RED
						+ "Perks" + ChatColor.YELLOW + "] " + ChatColor.RED
						+ "Enjoy your new hat!");
				player.closeInventory();
				return;
			} else if(player.hasPermission(plugin.guipermission) && event.getCurrentItem().getType() == Material.GRAVEL) {
				player.getInventory().setHelmet(new ItemStack(Material.GRAVEL));
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 10.0F, 3.0F);
				player.playEffect(player.getLocation(), Effect.MOBSPAWNER_FLAMES, 10);
				player.sendMessage(ChatColor.YELLOW + "[" + ChatColor.RED
						+ "Perks" + ChatColor.YELLOW + "] " + ChatColor.RED
						+ "Enjoy your new hat!");
				player.closeInventory();
				return;
			} else if(player.hasPermission(plugin.guipermission) && event.getCurrentItem().getType() == Material.GOLD_ORE) {
				player.getInventory().setHelmet(new ItemStack(Material.GOLD_ORE));
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 10.0F, 3.0F);
				player.playEffect(player.getLocation(), Effect.MOBSPAWNER_FLAMES, 10);
				player.sendMessage(ChatColor.YELLOW + "[" + ChatColor.RED
						+ "Perks" + ChatColor.YELLOW + "] " + ChatColor.RED
						+ "Enjoy your new hat!");
				player.closeInventory();
				return;
			} else if(player.hasPermission(plugin.guipermission) && event.getCurrentItem().getType() == Material.IRON_ORE) {
				player.getInventory().setHelmet(new ItemStack(Material.IRON_ORE));
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 10.0F, 3.0F);
				player.playEffect(player.getLocation(), Effect.MOBSPAWNER_FLAMES, 10);
				player.sendMessage(ChatColor.YELLOW + "[" + ChatColor.RED
						+ "Perks" + ChatColor.YELLOW + "] " + ChatColor.RED
						+ "Enjoy your new hat!");
				player.closeInventory();
				return;
			} else if(player.hasPermission(plugin.guipermission) && event.getCurrentItem().getType() == Material.COAL_ORE) {
				player.getInventory().setHelmet(new ItemStack(Material.COAL_ORE));
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 10.0F, 3.0F);
				player.playEffect(player.getLocation(), Effect.MOBSPAWNER_FLAMES, 10);
				player.sendMessage(ChatColor.YELLOW + "[" + ChatColor.RED
						+ "Perks" + ChatColor.YELLOW + "] " + ChatColor.RED
						+ "Enjoy your new hat!");
				player.closeInventory();
				return;
			} else if(player.hasPermission(plugin.guipermission) && event.getCurrentItem().getType() == Material.LOG) {
				player.getInventory().setHelmet(new ItemStack(Material.LOG));
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 10.0F, 3.0F);
				player.playEffect(player.getLocation(), Effect.MOBSPAWNER_FLAMES, 10);
				player.sendMessage(ChatColor.YELLOW + "[" + ChatColor.RED
						+ "Perks" + ChatColor.YELLOW + "] " + ChatColor.RED
						+ "Enjoy your new hat!");
				player.closeInventory();
				return;
			} else if(player.hasPermission(plugin.guipermission) && event.getCurrentItem().getType() == Material.SPONGE) {
				player.getInventory().setHelmet(new ItemStack(Material.SPONGE));
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 10.0F, 3.0F);
				player.playEffect(player.getLocation(), Effect.MOBSPAWNER_FLAMES, 10);
				player.sendMessage(ChatColor.YELLOW + "[" + ChatColor.RED
						+ "Perks" + ChatColor.YELLOW + "] " + ChatColor.RED
						+ "Enjoy your new hat!");
				player.closeInventory();
				return;
			} else if(player.hasPermission(plugin.guipermission) && event.getCurrentItem().getType() == Material.GLASS) {
				player.getInventory().setHelmet(new ItemStack(Material.GLASS));
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 10.0F, 3.0F);
				player.playEffect(player.getLocation(), Effect.MOBSPAWNER_FLAMES, 10);
				player.sendMessage(ChatColor.YELLOW + "[" + ChatColor.RED
						+ "Perks" + ChatColor.YELLOW + "] " + ChatColor.RED
						+ "Enjoy your new hat!");
				player.closeInventory();
				return;
			} else if(player.hasPermission(plugin.guipermission) && event.getCurrentItem().getType() == Material.LAPIS_ORE) {
				player.getInventory().setHelmet(new ItemStack(Material.LAPIS_ORE));
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 10.0F, 3.0F);
				player.playEffect(player.getLocation(), Effect.MOBSPAWNER_FLAMES, 10);
				player.sendMessage(ChatColor.YELLOW + "[" + ChatColor.RED
						+ "Perks" + ChatColor.YELLOW + "] " + ChatColor.RED
						+ "Enjoy your new hat!");
				player.closeInventory();
				return;
			} else if(player.hasPermission(plugin.guipermission) && event.getCurrentItem().getType() == Material.LAPIS_BLOCK) {
				player.getInventory().setHelmet(new ItemStack(Material.LAPIS_BLOCK));
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 10.0F, 3.0F);
				player.playEffect(player.getLocation(), Effect.MOBSPAWNER_FLAMES, 10);
				player.sendMessage(ChatColor.YELLOW + "[" + ChatColor.RED
						+ "Perks" + ChatColor.YELLOW + "] " + ChatColor.RED
						+ "Enjoy your new hat!");
				player.closeInventory();
				return;
			} else if(player.hasPermission(plugin.guipermission) && event.getCurrentItem().getType() == Material.SANDSTONE) {
				player.getInventory().setHelmet(new ItemStack(Material.SANDSTONE));
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 10.0F, 3.0F);
				player.playEffect(player.getLocation(), Effect.MOBSPAWNER_FLAMES, 10);
				player.sendMessage(ChatColor.YELLOW + "[" + ChatColor.RED
						+ "Perks" + ChatColor.YELLOW + "] " + ChatColor.RED
						+ "Enjoy your new hat!");
				player.closeInventory();
				return;
			} else if(player.hasPermission(plugin.guipermission) && event.getCurrentItem().getType() == Material.WOOL) {
				// new ItemStack(Material.WOOL) has data value 0, the same plain variant the picker
				// button uses, so the worn colour never depends on the clicked stack.
				player.getInventory().setHelmet(new ItemStack(Material.WOOL));
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 10.0F, 3.0F);
				player.playEffect(player.getLocation(), Effect.MOBSPAWNER_FLAMES, 10);
				player.sendMessage(ChatColor.YELLOW + "[" + ChatColor.RED
						+ "Perks" + ChatColor.YELLOW + "] " + ChatColor.RED
						+ "Enjoy your new hat!");
				player.closeInventory();
				return;
			} else if(player.hasPermission(plugin.guipermission) && event.getCurrentItem().getType() == Material.GOLD_BLOCK) {
				player.getInventory().setHelmet(new ItemStack(Material.GOLD_BLOCK));
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 10.0F, 3.0F);
				player.playEffect(player.getLocation(), Effect.MOBSPAWNER_FLAMES, 10);
				player.sendMessage(ChatColor.YELLOW + "[" + ChatColor.RED
						+ "Perks" + ChatColor.YELLOW + "] " + ChatColor.RED
						+ "Enjoy your new hat!");
				player.closeInventory();
				return;
			} else if(player.hasPermission(plugin.guipermission) && event.getCurrentItem().getType() == Material.IRON_BLOCK) {
				player.getInventory().setHelmet(new ItemStack(Material.IRON_BLOCK));
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 10.0F, 3.0F);
				player.playEffect(player.getLocation(), Effect.MOBSPAWNER_FLAMES, 10);
				player.sendMessage(ChatColor.YELLOW + "[" + ChatColor.RED
						+ "Perks" + ChatColor.YELLOW + "] " + ChatColor.RED
						+ "Enjoy your new hat!");
				player.closeInventory();
				return;
			} else if(player.hasPermission(plugin.guipermission) && event.getCurrentItem().getType() == Material.BRICK) {
				player.getInventory().setHelmet(new ItemStack(Material.BRICK));
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 10.0F, 3.0F);
				player.playEffect(player.getLocation(), Effect.MOBSPAWNER_FLAMES, 10);
				player.sendMessage(ChatColor.YELLOW + "[" + ChatColor.RED
						+ "Perks" + ChatColor.YELLOW + "] " + ChatColor.RED
						+ "Enjoy your new hat!");
				player.closeInventory();
				return;
			} else if(player.hasPermission(plugin.guipermission) && event.getCurrentItem().getType() == Material.BOOKSHELF) {
				player.getInventory().setHelmet(new ItemStack(Material.BOOKSHELF));
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 10.0F, 3.0F);
				player.playEffect(player.getLocation(), Effect.MOBSPAWNER_FLAMES, 10);
				player.sendMessage(ChatColor.YELLOW + "[" + ChatColor.RED
						+ "Perks" + ChatColor.YELLOW + "] " + ChatColor.RED
						+ "Enjoy your new hat!");
				player.closeInventory();
				return;
			} else if(player.hasPermission(plugin.guipermission) && event.getCurrentItem().getType() == Material.MOSSY_COBBLESTONE) {
				player.getInventory().setHelmet(new ItemStack(Material.MOSSY_COBBLESTONE));
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 10.0F, 3.0F);
				player.playEffect(player.getLocation(), Effect.MOBSPAWNER_FLAMES, 10);
				player.sendMessage(ChatColor.YELLOW + "[" + ChatColor.RED
						+ "Perks" + ChatColor.YELLOW + "] " + ChatColor.RED
						+ "Enjoy your new hat!");
				player.closeInventory();
				return;
			} else if(player.hasPermission(plugin.guipermission) && event.getCurrentItem().getType() == Material.OBSIDIAN) {
				player.getInventory().setHelmet(new ItemStack(Material.OBSIDIAN));
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 10.0F, 3.0F);
				player.playEffect(player.getLocation(), Effect.MOBSPAWNER_FLAMES, 10);
				player.sendMessage(ChatColor.YELLOW + "[" + ChatColor.RED
						+ "Perks" + ChatColor.YELLOW + "] " + ChatColor.RED
						+ "Enjoy your new hat!");
				player.closeInventory();
				return;
			} else if(player.hasPermission(plugin.guipermission) && event.getCurrentItem().getType() == Material.DIAMOND_ORE) {
				player.getInventory().setHelmet(new ItemStack(Material.DIAMOND_ORE));
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 10.0F, 3.0F);
				player.playEffect(player.getLocation(), Effect.MOBSPAWNER_FLAMES, 10);
				player.sendMessage(ChatColor.YELLOW + "[" + ChatColor.RED
						+ "Perks" + ChatColor.YELLOW + "] " + ChatColor.RED
						+ "Enjoy your new hat!");
				player.closeInventory();
				return;
			} else if(player.hasPermission(plugin.guipermission) && event.getCurrentItem().getType() == Material.DIAMOND_BLOCK) {
				player.getInventory().setHelmet(new ItemStack(Material.DIAMOND_BLOCK));
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 10.0F, 3.0F);
				player.playEffect(player.getLocation(), Effect.MOBSPAWNER_FLAMES, 10);
				player.sendMessage(ChatColor.YELLOW + "[" + ChatColor.RED
						+ "Perks" + ChatColor.YELLOW + "] " + ChatColor.RED
						+ "Enjoy your new hat!");
				player.closeInventory();
				return;
			} else if(player.hasPermission(plugin.guipermission) && event.getCurrentItem().getType() == Material.REDSTONE_ORE) {
				player.getInventory().setHelmet(new ItemStack(Material.REDSTONE_ORE));
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 10.0F, 3.0F);
				player.playEffect(player.getLocation(), Effect.MOBSPAWNER_FLAMES, 10);
				player.sendMessage(ChatColor.YELLOW + "[" + ChatColor.RED
						+ "Perks" + ChatColor.YELLOW + "] " + ChatColor.RED
						+ "Enjoy your new hat!");
				player.closeInventory();
				return;
			} else if(player.hasPermission(plugin.guipermission) && event.getCurrentItem().getType() == Material.ICE) {
				player.getInventory().setHelmet(new ItemStack(Material.ICE));
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 10.0F, 3.0F);
				player.playEffect(player.getLocation(), Effect.MOBSPAWNER_FLAMES, 10);
				player.sendMessage(ChatColor.YELLOW + "[" + ChatColor.RED
						+ "Perks" + ChatColor.YELLOW + "] " + ChatColor.RED
						+ "Enjoy your new hat!");
				player.closeInventory();
				return;
			} else if(player.hasPermission(plugin.guipermission) && event.getCurrentItem().getType() == Material.SNOW_BLOCK) {
				player.getInventory().setHelmet(new ItemStack(Material.SNOW_BLOCK));
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 10.0F, 3.0F);
				player.playEffect(player.getLocation(), Effect.MOBSPAWNER_FLAMES, 10);
				player.sendMessage(ChatColor.YELLOW + "[" + ChatColor.RED
						+ "Perks" + ChatColor.YELLOW + "] " + ChatColor.RED
						+ "Enjoy your new hat!");
				player.closeInventory();
				return;
			} else if(player.hasPermission(plugin.guipermission) && event.getCurrentItem().getType() == Material.CLAY) {
				player.getInventory().setHelmet(new ItemStack(Material.CLAY));
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 10.0F, 3.0F);
				player.playEffect(player.getLocation(), Effect.MOBSPAWNER_FLAMES, 10);
				player.sendMessage(ChatColor.YELLOW + "[" + ChatColor.RED
						+ "Perks" + ChatColor.YELLOW + "] " + ChatColor.RED
						+ "Enjoy your new hat!");
				player.closeInventory();
				return;
			} else if(player.hasPermission(plugin.guipermission) && event.getCurrentItem().getType() == Material.PUMPKIN) {
				player.getInventory().setHelmet(new ItemStack(Material.PUMPKIN));
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 10.0F, 3.0F);
				player.playEffect(player.getLocation(), Effect.MOBSPAWNER_FLAMES, 10);
				player.sendMessage(ChatColor.YELLOW + "[" + ChatColor.RED
						+ "Perks" + ChatColor.YELLOW + "] " + ChatColor.RED
						+ "Enjoy your new hat!");
				player.closeInventory();
				return;
			} else if(player.hasPermission(plugin.guipermission) && event.getCurrentItem().getType() == Material.NETHERRACK) {
				player.getInventory().setHelmet(new ItemStack(Material.NETHERRACK));
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 10.0F, 3.0F);
				player.playEffect(player.getLocation(), Effect.MOBSPAWNER_FLAMES, 10);
				player.sendMessage(ChatColor.YELLOW + "[" + ChatColor.RED
						+ "Perks" + ChatColor.YELLOW + "] " + ChatColor.RED
						+ "Enjoy your new hat!");
				player.closeInventory();
				return;
			} else if(player.hasPermission(plugin.guipermission) && event.getCurrentItem().getType() == Material.SOUL_SAND) {
				player.getInventory().setHelmet(new ItemStack(Material.SOUL_SAND));
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 10.0F, 3.0F);
				player.playEffect(player.getLocation(), Effect.MOBSPAWNER_FLAMES, 10);
				player.sendMessage(ChatColor.YELLOW + "[" + ChatColor.RED
						+ "Perks" + ChatColor.YELLOW + "] " + ChatColor.RED
						+ "Enjoy your new hat!");
				player.closeInventory();
				return;
			} else if(player.hasPermission(plugin.guipermission) && event.getCurrentItem().getType() == Material.GLOWSTONE) {
				player.getInventory().setHelmet(new ItemStack(Material.GLOWSTONE));
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 10.0F, 3.0F);
				player.playEffect(player.getLocation(), Effect.MOBSPAWNER_FLAMES, 10);
				player.sendMessage(ChatColor.YELLOW + "[" + ChatColor.RED
						+ "Perks" + ChatColor.YELLOW + "] " + ChatColor.RED
						+ "Enjoy your new hat!");
				player.closeInventory();
				return;
			} else if(player.hasPermission(plugin.guipermission) && event.getCurrentItem().getType() == Material.JACK_O_LANTERN) {
				player.getInventory().setHelmet(new ItemStack(Material.JACK_O_LANTERN));
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 10.0F, 3.0F);
				player.playEffect(player.getLocation(), Effect.MOBSPAWNER_FLAMES, 10);
				player.sendMessage(ChatColor.YELLOW + "[" + ChatColor.RED
						+ "Perks" + ChatColor.YELLOW + "] " + ChatColor.RED
						+ "Enjoy your new hat!");
				player.closeInventory();
				return;
			} else if(player.hasPermission(plugin.guipermission) && event.getCurrentItem().getType() == Material.STAINED_GLASS) {
				// As with wool, the worn stained glass is the data value 0 variant, whichever
				// stack was clicked.
				player.getInventory().setHelmet(new ItemStack(Material.STAINED_GLASS));
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 10.0F, 3.0F);
				player.playEffect(player.getLocation(), Effect.MOBSPAWNER_FLAMES, 10);
				player.sendMessage(ChatColor.YELLOW + "[" + ChatColor.RED
						+ "Perks" + ChatColor.YELLOW + "] " + ChatColor.RED
						+ "Enjoy your new hat!");
				player.closeInventory();
				return;
			} else if(player.hasPermission(plugin.guipermission) && event.getCurrentItem().getType() == Material.SMOOTH_BRICK) {
				player.getInventory().setHelmet(new ItemStack(Material.SMOOTH_BRICK));
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 10.0F, 3.0F);
				player.playEffect(player.getLocation(), Effect.MOBSPAWNER_FLAMES, 10);
				player.sendMessage(ChatColor.YELLOW + "[" + ChatColor.RED
						+ "Perks" + ChatColor.YELLOW + "] " + ChatColor.RED
						+ "Enjoy your new hat!");
				player.closeInventory();
				return;
			} else if(player.hasPermission(plugin.guipermission) && event.getCurrentItem().getType() == Material.MELON_BLOCK) {
				player.getInventory().setHelmet(new ItemStack(Material.MELON_BLOCK));
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 10.0F, 3.0F);
				player.playEffect(player.getLocation(), Effect.MOBSPAWNER_FLAMES, 10);
				player.sendMessage(ChatColor.YELLOW + "[" + ChatColor.RED
						+ "Perks" + ChatColor.YELLOW + "] " + ChatColor.RED
						+ "Enjoy your new hat!");
				player.closeInventory();
				return;
			} else if(player.hasPermission(plugin.guipermission) && event.getCurrentItem().getType() == Material.MYCEL) {
				player.getInventory().setHelmet(new ItemStack(Material.MYCEL));
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 10.0F, 3.0F);
				player.playEffect(player.getLocation(), Effect.MOBSPAWNER_FLAMES, 10);
				player.sendMessage(ChatColor.YELLOW + "[" + ChatColor.RED
						+ "Perks" + ChatColor.YELLOW + "] " + ChatColor.RED
						+ "Enjoy your new hat!");
				player.closeInventory();
				return;
			} else if(player.hasPermission(plugin.guipermission) && event.getCurrentItem().getType() == Material.NETHER_BRICK) {
				player.getInventory().setHelmet(new ItemStack(Material.NETHER_BRICK));
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 10.0F, 3.0F);
				player.playEffect(player.getLocation(), Effect.MOBSPAWNER_FLAMES, 10);
				player.sendMessage(ChatColor.YELLOW + "[" + ChatColor.RED
						+ "Perks" + ChatColor.YELLOW + "] " + ChatColor.RED
						+ "Enjoy your new hat!");
				player.closeInventory();
				return;
			} else if(player.hasPermission(plugin.guipermission) && event.getCurrentItem().getType() == Material.ENDER_STONE) {
				player.getInventory().setHelmet(new ItemStack(Material.ENDER_STONE));
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 10.0F, 3.0F);
				player.playEffect(player.getLocation(), Effect.MOBSPAWNER_FLAMES, 10);
				player.sendMessage(ChatColor.YELLOW + "[" + ChatColor.RED
						+ "Perks" + ChatColor.YELLOW + "] " + ChatColor.RED
						+ "Enjoy your new hat!");
				player.closeInventory();
				return;
			} else if(player.hasPermission(plugin.guipermission) && event.getCurrentItem().getType() == Material.EMERALD_ORE) {
				player.getInventory().setHelmet(new ItemStack(Material.EMERALD_ORE));
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 10.0F, 3.0F);
				player.playEffect(player.getLocation(), Effect.MOBSPAWNER_FLAMES, 10);
				player.sendMessage(ChatColor.YELLOW + "[" + ChatColor.RED
						+ "Perks" + ChatColor.YELLOW + "] " + ChatColor.RED
						+ "Enjoy your new hat!");
				player.closeInventory();
				return;
			} else if(player.hasPermission(plugin.guipermission) && event.getCurrentItem().getType() == Material.EMERALD_BLOCK) {
				player.getInventory().setHelmet(new ItemStack(Material.EMERALD_BLOCK));
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 10.0F, 3.0F);
				player.playEffect(player.getLocation(), Effect.MOBSPAWNER_FLAMES, 10);
				player.sendMessage(ChatColor.YELLOW + "[" + ChatColor.RED
						+ "Perks" + ChatColor.YELLOW + "] " + ChatColor.RED
						+ "Enjoy your new hat!");
				player.closeInventory();
				return;
			} else if(player.hasPermission(plugin.guipermission) && event.getCurrentItem().getType() == Material.QUARTZ_ORE) {
				player.getInventory().setHelmet(new ItemStack(Material.QUARTZ_ORE));
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 10.0F, 3.0F);
				player.playEffect(player.getLocation(), Effect.MOBSPAWNER_FLAMES, 10);
				player.sendMessage(ChatColor.YELLOW + "[" + ChatColor.RED
						+ "Perks" + ChatColor.YELLOW + "] " + ChatColor.RED
						+ "Enjoy your new hat!");
				player.closeInventory();
				return;
			} else if(player.hasPermission(plugin.guipermission) && event.getCurrentItem().getType() == Material.QUARTZ_BLOCK) {
				player.getInventory().setHelmet(new ItemStack(Material.QUARTZ_BLOCK));
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 10.0F, 3.0F);
				player.playEffect(player.getLocation(), Effect.MOBSPAWNER_FLAMES, 10);
				player.sendMessage(ChatColor.YELLOW + "[" + ChatColor.RED
						+ "Perks" + ChatColor.YELLOW + "] " + ChatColor.RED
						+ "Enjoy your new hat!");
				player.closeInventory();
				return;
			} else if(player.hasPermission(plugin.guipermission) && event.getCurrentItem().getType() == Material.STAINED_CLAY) {
				// The worn stained clay is likewise the data value 0 variant.
				player.getInventory().setHelmet(new ItemStack(Material.STAINED_CLAY));
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 10.0F, 3.0F);
				player.playEffect(player.getLocation(), Effect.MOBSPAWNER_FLAMES, 10);
				player.sendMessage(ChatColor.YELLOW + "[" + ChatColor.RED
						+ "Perks" + ChatColor.YELLOW + "] " + ChatColor.RED
						+ "Enjoy your new hat!");
				player.closeInventory();
				return;
			} else if(player.hasPermission(plugin.guipermission) && event.getCurrentItem().getType() == Material.HAY_BLOCK) {
				player.getInventory().setHelmet(new ItemStack(Material.HAY_BLOCK));
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 10.0F, 3.0F);
				player.playEffect(player.getLocation(), Effect.MOBSPAWNER_FLAMES, 10);
				player.sendMessage(ChatColor.YELLOW + "[" + ChatColor.RED
						+ "Perks" + ChatColor.YELLOW + "] " + ChatColor.RED
						+ "Enjoy your new hat!");
				player.closeInventory();
				return;
			} else if(player.hasPermission(plugin.guipermission) && event.getCurrentItem().getType() == Material.HARD_CLAY) {
				player.getInventory().setHelmet(new ItemStack(Material.HARD_CLAY));
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 10.0F, 3.0F);
				player.playEffect(player.getLocation(), Effect.MOBSPAWNER_FLAMES, 10);
				player.sendMessage(ChatColor.YELLOW + "[" + ChatColor.RED
						+ "Perks" + ChatColor.YELLOW + "] " + ChatColor.RED
						+ "Enjoy your new hat!");
				player.closeInventory();
				return;
			} else if(player.hasPermission(plugin.guipermission) && event.getCurrentItem().getType() == Material.COAL_BLOCK) {
				player.getInventory().setHelmet(new ItemStack(Material.COAL_BLOCK));
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 10.0F, 3.0F);
				player.playEffect(player.getLocation(), Effect.MOBSPAWNER_FLAMES, 10);
				player.sendMessage(ChatColor.YELLOW + "[" + ChatColor.RED
						+ "Perks" + ChatColor.YELLOW + "] " + ChatColor.RED
						+ "Enjoy your new hat!");
				player.closeInventory();
				return;
			} else if(player.hasPermission(plugin.guipermission) && event.getCurrentItem().getType() == Material.PACKED_ICE) {
				player.getInventory().setHelmet(new ItemStack(Material.PACKED_ICE));
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 10.0F, 3.0F);
				player.playEffect(player.getLocation(), Effect.MOBSPAWNER_FLAMES, 10);
				player.sendMessage(ChatColor.YELLOW + "[" + ChatColor.RED
						+ "Perks" + ChatColor.YELLOW + "] " + ChatColor.RED
						+ "Enjoy your new hat!");
				player.closeInventory();
				return;
			} else if(player.hasPermission(plugin.guipermission) && event.getCurrentItem().getType() == Material.REDSTONE_LAMP_OFF) {
				// An AIR stack empties the helmet slot. A real helmet was given back above; a
				// block hat is replaced without being returned.
				player.getInventory().setHelmet(new ItemStack(Material.AIR));
				// A fire-ignite sound, where hat choices get the level-up sound, marks a removal.
				player.playSound(player.getLocation(), Sound.FIRE_IGNITE, 10.0F, 3.0F);
				player.playEffect(player.getLocation(), Effect.MOBSPAWNER_FLAMES, 10);
				// The removal has its own message in place of the hat message.
				player.sendMessage(ChatColor.YELLOW + "[" + ChatColor.RED
						+ "Perks" + ChatColor.YELLOW + "] " + ChatColor.RED
						+ "Your hat has been removed!");
				player.closeInventory();
				return;
			}
		} else {
			// Reached for empty cells such as slots 50, 51 and 53, or for unnamed stacks. The
			// click was already cancelled above, so this only closes the window.
			player.closeInventory();
		}
	}
	
	/**
	 * MONITOR runs after every other priority, so the lock set here on a block hat is the last word
	 * for clicks on the helmet slot. Clicks on real helmets and skulls are left as the earlier
	 * handlers, the picker or another plugin, left them.
	 */
	@EventHandler (priority = EventPriority.MONITOR)
	public void inventory(InventoryClickEvent event) {
		// Unlike the picker handler, this one has no title test, so it looks at clicks in every
		// view.
		Player player = (Player) event.getWhoClicked();
        // In the player's own inventory screen raw slots 5 to 8 are the armour slots. Requiring
        // both the ARMOR slot type and raw slot 5 picks out the helmet alone.
        if (event.getSlotType() == InventoryType.SlotType.ARMOR && event.getRawSlot() == 5) {
            // getCurrentItem is the item already in the helmet slot. Real helmets and both skull
            // materials are not locked, so they can be taken off or swapped unless an earlier
            // handler cancelled the click.
            if (event.getCurrentItem().getType() == Material.LEATHER_HELMET) {
                return;
            } else if (event.getCurrentItem().getType() == Material.IRON_HELMET) {
                return;
            } else if (event.getCurrentItem().getType() == Material.GOLD_HELMET) {
                return;
            } else if (event.getCurrentItem().getType() == Material.DIAMOND_HELMET) {
                return;
            } else if (event.getCurrentItem().getType() == Material.SKULL) {
    	        // SKULL is the placed-block form and SKULL_ITEM the item form; both are let
    	        // through the same way.
    	        return;
            } else if (event.getCurrentItem().getType() == Material.SKULL_ITEM) {
    	        return;
            } else if (event.getCurrentItem().getType() != Material.AIR) {
                // Cancelling locks the block hat in place. A stone hat from the picker, for
                // example, fails every test above and ends up here.
                event.setCancelled(true);
                // updateInventory resends the inventory, so the client, which may already show the
                // item as moved, matches the cancelled state.
                player.updateInventory();
                return;
            }
        }

        if (event.getSlotType() == InventoryType.SlotType.OUTSIDE) {
        	
        }

	}

}
