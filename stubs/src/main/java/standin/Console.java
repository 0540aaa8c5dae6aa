// Stand-in for the Minecraft server's Bukkit API, host side: the server console. main starts a
// server in the working folder with the players Steve (op) and Alex online, loads plugins/*.jar and reads
// one line at a time from standard input; each line is an action of Steve's or the console's.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.bukkit.BanEntry;
import org.bukkit.BanList;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.permissions.Permission;
import org.bukkit.potion.PotionEffect;

public final class Console {
    private final StandInServer server;
    private final StandInPlayer player;
    private final CommandSender console = new CommandSender() {
        public void sendMessage(String message) {
            server.print("[to CONSOLE] " + ChatColor.stripColor(message));
        }

        public String getName() {
            return "CONSOLE";
        }

        public boolean isOp() {
            return true;
        }

        public boolean hasPermission(String name) {
            return true;
        }

        public boolean hasPermission(Permission permission) {
            return true;
        }
    };
    private StandInBlock sign;

    public Console(StandInServer server, StandInPlayer player) {
        this.server = server;
        this.player = player;
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File("."), System.out);
        StandInPlayer steve = server.join("Steve");
        steve.setOp(true);
        server.join("Alex");
        server.loadPlugins();
        Console console = new Console(server, steve);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        while ((line = in.readLine()) != null) {
            if (!console.handle(line)) {
                return;
            }
        }
        server.shutdown();
    }

    /** Runs one console line; false once the server has stopped. */
    public boolean handle(String line) {
        String[] words = line.trim().split("\\s+", 2);
        String rest = words.length > 1 ? words[1] : "";
        try {
            if (words[0].startsWith("/")) {
                server.dispatchCommand(player, line.trim().substring(1));
            } else if (words[0].equals("console")) {
                server.dispatchCommand(console, rest);
            } else if (words[0].equals("op") || words[0].equals("deop")) {
                player.setOp(words[0].equals("op"));
                server.print(player.getName() + " is " + (player.isOp() ? "op" : "not op"));
            } else if (words[0].equals("hold")) {
                player.getInventory().setItem(0, new ItemStack(Material.valueOf(rest.toUpperCase())));
            } else if (words[0].equals("click")) {
                int raw = Integer.parseInt(rest);
                StandInView view = player.getOpenInventory();
                InventoryClickEvent event = new InventoryClickEvent(view, view.slotType(raw), raw, view.item(raw));
                server.callEvent(event);
                server.print("click " + raw + (event.isCancelled() ? " was cancelled" : " went through"));
            } else if (words[0].equals("sign")) {
                Location at = player.getLocation();
                sign = server.world.setBlockAt(at.getBlockX() + 1, at.getBlockY(), at.getBlockZ(), Material.SIGN_POST);
                SignChangeEvent event = new SignChangeEvent(player, new String[] {rest, "", "", ""});
                server.callEvent(event);
                for (int i = 0; i < 4; i++) {
                    sign.setLine(i, event.getLine(i));
                    server.print("sign line " + (i + 1) + ": " + ChatColor.stripColor(event.getLine(i)));
                }
            } else if (words[0].equals("use") && sign == null) {
                server.print("no sign placed yet: use sign TEXT first");
            } else if (words[0].equals("use")) {
                // The interact event here has no item in hand and no clicked face, which the real
                // event carries alongside the action and block.
                server.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, sign));
            } else if (words[0].equals("craft")) {
                StandInInventory grid = new StandInInventory(InventoryType.WORKBENCH, "Crafting", 10);
                grid.setResult(new ItemStack(Integer.parseInt(rest)));
                // This craft event holds only the view, so handlers get no recipe, slot or click
                // kind as they would from the real event.
                server.callEvent(new CraftItemEvent(new StandInView(player, grid)));
                server.print("craft result " + (grid.getResult() != null ? "stands" : "was cleared"));
            } else if (words[0].equals("pickup")) {
                // The pickup event carries no item here; the real one names the item picked up and
                // how many stay on the ground.
                PlayerPickupItemEvent event = new PlayerPickupItemEvent(player);
                server.callEvent(event);
                server.print("pickup " + (event.isCancelled() ? "was cancelled" : "went through"));
            } else if (words[0].equals("spawn")) {
                Location at = player.getLocation();
                server.world.spawnMonster(new Location(at.getWorld(), at.getX() + 2, at.getY(), at.getZ()));
                server.print("a monster spawned beside " + player.getName());
            } else if (words[0].equals("status")) {
                status();
            } else if (words[0].equals("stop")) {
                server.shutdown();
                return false;
            } else if (words[0].length() > 0) {
                server.print("Unknown console line: " + line);
            }
        } catch (RuntimeException ex) {
            server.print("Bad console line '" + line + "': " + ex);
        }
        return true;
    }

    private void status() {
        StandInView view = player.getOpenInventory();
        server.print(player.getName() + " at " + player.getLocation() + (player.isOnline() ? ", online" : ", offline")
                + (player.isOp() ? ", op" : ", not op") + ", game mode " + player.getGameMode());
        ItemStack helmet = player.getInventory().getHelmet();
        server.print("helmet " + (helmet == null ? "none" : helmet) + ", hand " + player.getItemInHand());
        server.print("open view " + view.getType() + " '" + ChatColor.stripColor(view.getTopInventory().getName())
                + "' of " + view.getTopInventory().getSize() + " slots");
        for (PotionEffect effect : player.effects.values()) {
            server.print("effect " + effect);
        }
        BanEntry ban = server.getBanList(BanList.Type.NAME).getBanEntry(player.getName());
        if (ban != null) {
            server.print("banned until " + ban.getExpiration() + ": " + ChatColor.stripColor(ban.getReason()));
        }
    }
}
