/*
 * Turns a "Land" command and specially marked signs into a random teleport within the current
 * world. The GO subcommand and a click on a marked sign both grant a minute of damage and fire
 * resistance and then call randomLocationGenerator. That method picks X and Z, finds the highest
 * block there and teleports the player above it unless that block is lava or web. UNSTUCK lifts
 * the player one block, and onSignCreate rewrites a "[Land]" sign into the exact four colored
 * lines that onPlayerInteract later checks for.
 */
package me.Ruben.Perks;

import java.util.Date;
import java.util.HashMap;
import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class randomTP
  implements Listener, CommandExecutor
{
  private final Perks plugin;
	Random test;
	Random tester;
	/**
	 * x and z keep the coordinates from the most recent teleport; randomLocationGenerator writes
	 * them and then reads them back for its chat message, and every player shares the same pair.
	 */
	long x;
	long z;
	Location randloc1;
	int y;
	
  public randomTP(Perks plugin)
  {
    this.plugin = plugin;
  }
  

  HashMap<Player, Date>cooldown = new HashMap<Player, Date>();
  HashMap<Player, Date>damage = new HashMap<Player, Date>();
  HashMap<Player, Double>health = new HashMap<Player, Double>();
  HashMap<Player, Location>returnloc = new HashMap<Player, Location>();
  
  
  int maxX;
  int minX;
  int maxY;
  int minY;

  
  /**
   * Both bounds are inclusive: for (1000, 10000) nextInt(9001) yields 0 to 9000, and adding lower
   * gives 1000 to 10000.
   */
  public int getRandom(int lower, int upper){
      Random random = new Random();
      return random.nextInt(upper-lower + 1) + lower;
  }


  /**
   * Returns true only if parseInt accepts the whole string, so "42" gives true while "4.2", "" and
   * "3000000000" (beyond int range) give false.
   */
  public static boolean isInteger(String s) {
		   try { 
		     Integer.parseInt(s); 
		   } catch(NumberFormatException e) { 
		     return false; 
		   }
		   // only got here if we didn't return false
		   return true;
		}

  
  /**
   * Uses positive X and Z only, each from 1000 to 10000, and keeps the player's current yaw and
   * pitch.
   */
  public void randomLocationGenerator(Player p){
	  
	World world = p.getWorld();
	float pitch = p.getLocation().getPitch();
	float yaw = p.getLocation().getYaw();
	
	x = getRandom(1000, 10000);
	z = getRandom(1000, 10000);
	
	
	// The Y of 128 is only temporary; getHighestBlockYAt uses just the column, and the Y is
	// replaced before teleporting.
	Location randloc = new Location(world, x, 128, z, yaw, pitch);
	 
	  int y = world.getHighestBlockYAt(randloc);
	 Block randblock = world.getBlockAt(randloc.getBlockX(), y, randloc.getBlockZ());

	 
	 // The lava and web checks look at the highest block, the one the player lands above.
	 if(randblock.getType().equals(Material.LAVA)){
			 
		 // On a rejected spot the player stays put, but potion effects added by the caller have
		 // already been applied.
		 p.sendMessage(ChatColor.BLUE + "Random Location is invalid please try command agian");
		 return;
	 }
	 
	 if(randblock.getType().equals(Material.WEB)){
		 
		 p.sendMessage(ChatColor.BLUE + "Random Location is invalid please try command agian");
		 return;
	 }
	
	 
	 
	 // land a few blocks above the highest block
	 randloc.setY(y+3);
	  
    p.teleport(randloc);
    p.sendMessage(ChatColor.GREEN + "Your x is " + ChatColor.YELLOW + x + ChatColor.GREEN + " and your z is " + ChatColor.YELLOW + z);
    p.sendMessage(ChatColor.RED + "[Perks] " + ChatColor.GREEN + "If you are stuck in place type /unstuck");
  }
  
  /**
   * Returns true for every handled form so that Bukkit shows no usage text.
   */
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {

	  
	  // When Player types /Land that list the sub commands
	  if ((cmd.getName().equalsIgnoreCase("Land")) && (args.length == 0))
	    {
	      if (!(sender instanceof Player))
	      {
	        sender.sendMessage("This command can only be run by a player.");
	      }
	      else if ((!sender.hasPermission("perks.land")) && (!sender.isOp())) {
	        if ((!sender.hasPermission("mgperks.mland")) || (!sender.isOp())) {
	          sender.sendMessage(ChatColor.RED + "You do not have permission to use /mLand!");
	        }
	      }
	      else
	      {
              sender.sendMessage(ChatColor.GREEN + "[Perks]");
              sender.sendMessage(ChatColor.YELLOW + " Use /Land GO to teleport to random land!");
              sender.sendMessage(ChatColor.YELLOW + " Use /Land UNSTUCK to get become free of a block!");
	      }
	      return true;
	    }
	  
	  // Runs only when args is non-empty, because the empty case above always returns.
	  if ((cmd.getName().equalsIgnoreCase("Land")) && (args[0].equalsIgnoreCase("GO")))
	    {
	      if (!(sender instanceof Player))
	      {
	        sender.sendMessage("This command can only be run by a player.");
	      }
	      else if ((!sender.hasPermission("perks.Land")) && (!sender.isOp())) {
	        if ((!sender.hasPermission("perks.Land")) || (!sender.isOp())) {
	          sender.sendMessage(ChatColor.RED + "You do not have permission to use /Land!");
	        }
	      }
	      else
	      {
	        Player player = (Player)sender; 
	        // 1200 ticks is about one minute at the standard 20 ticks per second, and amplifier
	        // 100 gives a very high effect level.
	        player.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 1200, 100));
			player.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 1200, 100));
	        randomLocationGenerator(player);
	        }
	      return true;
	    }
	  if ((cmd.getName().equalsIgnoreCase("Land")) && (args[0].equalsIgnoreCase("UNSTUCK")))
      {
        if (!(sender instanceof Player))
        {
          sender.sendMessage("This command can only be run by a player.");
        }
        else if ((!sender.hasPermission("perks.Land")) && (!sender.isOp())) {
          if ((!sender.hasPermission("perks.mLand")) || (!sender.isOp())) {
            sender.sendMessage(ChatColor.RED + "You do not have permission to use /Land!");
          }
        }
        else
        {
          Player p = (Player)sender; 
          
	        
          World world = p.getWorld();

 		 // Block coordinates are floored integers, so the player is placed at the block corner one
 		 // block higher.
 		 int py = p.getLocation().getBlockY();
 		 int px = p.getLocation().getBlockX();
 		 int pz = p.getLocation().getBlockZ();
 		  
 			// This constructor sets yaw and pitch to zero, so the player's facing resets.
 			Location ploc = new Location(world, px, py +1, pz);
 			
 			p.teleport(ploc);
 			 p.sendMessage(ChatColor.GREEN + "There you go!");
 			 p.sendMessage(ChatColor.YELLOW + "If you are still stuck try the command again");
	        }
	      return true;
      }
    // False makes Bukkit show the command's usage message.
    return false;

  }
      
  
  /**
   * The four lines written here must match exactly what onPlayerInteract compares, including the
   * color codes, or the signs will stop working.
   */
  @EventHandler
  public void onSignCreate(SignChangeEvent sign)
  {
    Player player = sign.getPlayer();
    if (((player.hasPermission("Perks.sign")) || (player.isOp())) && 
      (sign.getLine(0).equalsIgnoreCase("[Land]")))
    {
      sign.setLine(0, ChatColor.BLUE + "Click on this");
      sign.setLine(1, ChatColor.BLUE + "sign to go");
      sign.setLine(2, ChatColor.BLUE + "to a");
      sign.setLine(3, ChatColor.RED + "Random Place!");

      player.sendMessage(ChatColor.BLUE + "[Perks] Random Teleport sign created!");
    }
  }
  
  @EventHandler
  public void onPlayerInteract(PlayerInteractEvent e)
  {
    Action a = e.getAction();
    if (a == Action.RIGHT_CLICK_BLOCK)
    {
      Block clickedBlock = e.getClickedBlock();
      // Checks all three sign materials, so a wall sign or a standing sign triggers the same
      // behavior.
      if ((clickedBlock.getType() == Material.SIGN) || (clickedBlock.getType() == Material.SIGN_POST) || (clickedBlock.getType() == Material.WALL_SIGN)) {
        Sign sign = (Sign)clickedBlock.getState();
        
        String[] lines = sign.getLines();
        if (lines.length < 4) {
          return;
        }

        // Matches on the colored text that onSignCreate wrote, so a plain sign that a player types
        // with the same words does not match.
        if ((lines[0].equals(ChatColor.BLUE + "Click on this")) && 
          (lines[1].equals(ChatColor.BLUE + "sign to go")) && 
          (lines[2].equals(ChatColor.BLUE + "to a")) && 
          (lines[3].equals(ChatColor.RED + "Random Place!")))
        {
          Player sender = e.getPlayer();
          
          // This path needs the permission or op status.
          if ((!sender.hasPermission("Perks.mLand")) && (!sender.isOp()))  {
            sender.sendMessage(ChatColor.RED + "You do not have permission to find Random Land!");
            return;
          }

        // Same effects as the GO subcommand, applied before the location is checked.
        sender.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 1200, 100));
		sender.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 1200, 100));
        randomLocationGenerator(sender);
          }
        }
      }
    }
  
}
