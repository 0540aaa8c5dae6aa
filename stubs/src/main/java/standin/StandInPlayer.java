// Stand-in for the Minecraft server's Bukkit API, host side: a player, with op status, granted
// permission nodes, an inventory, an open window, a game mode and the messages printed as they come.
package standin;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.permissions.Permission;

public class StandInPlayer extends StandInEntity implements Player {
    private final StandInServer server;
    private final String name;
    private final Set<String> granted = new HashSet<String>();
    private final StandInInventory inventory = new StandInInventory(InventoryType.PLAYER, "Inventory", 36);
    private final StandInInventory craftingGrid = new StandInInventory(InventoryType.CRAFTING, "Crafting", 5);
    private boolean op;
    private GameMode gameMode = GameMode.SURVIVAL;
    private StandInView openView;

    StandInPlayer(StandInServer server, String name, Location location) {
        super(location);
        this.server = server;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        server.print("[to " + name + "] " + ChatColor.stripColor(message));
    }

    public boolean isOp() {
        return op;
    }

    public void setOp(boolean value) {
        op = value;
    }

    public void grant(String node) {
        granted.add(node.toLowerCase());
    }

    /** A node that is not granted falls back to op, as the server's default does. */
    public boolean hasPermission(String node) {
        return granted.contains(node.toLowerCase()) || op;
    }

    public boolean hasPermission(Permission permission) {
        // The permission's own default is ignored: one defaulting to true still needs op here,
        // unlike the real server.
        return hasPermission(permission.getName());
    }

    public boolean isOnline() {
        return server.getOnlinePlayers().contains(this);
    }

    public void kickPlayer(String message) {
        server.getOnlinePlayers().remove(this);
        server.print(name + " was kicked: " + ChatColor.stripColor(message));
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    /** The stack in the first hotbar slot, or air. */
    public ItemStack getItemInHand() {
        // The hand is always hotbar slot 0 here; the real player holds whichever hotbar slot is
        // selected.
        ItemStack item = inventory.getItem(0);
        return item == null ? new ItemStack(Material.AIR) : item;
    }

    public void setItemInHand(ItemStack item) {
        inventory.setItem(0, item);
    }

    /** The open window, or the player's own inventory when none is open. */
    public StandInView getOpenInventory() {
        return openView != null ? openView : new StandInView(this, craftingGrid);
    }

    public InventoryView openInventory(Inventory inventory) {
        openView = new StandInView(this, (StandInInventory) inventory);
        server.print(name + " opened " + inventory.getType() + " '" + ChatColor.stripColor(inventory.getName()) + "' of "
                + inventory.getSize() + " slots");
        return openView;
    }

    /**
     * Location and force are ignored: the real call opens nothing and returns null when force is
     * false and no enchanting table stands there.
     */
    public InventoryView openEnchanting(Location location, boolean force) {
        return openInventory(server.createInventory(this, InventoryType.ENCHANTING));
    }

    public void closeInventory() {
        openView = null;
        server.print(name + " closed the window");
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode mode) {
        gameMode = mode;
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
    }

    public void playEffect(Location location, Effect effect, int data) {
    }

    public void updateInventory() {
    }
}
