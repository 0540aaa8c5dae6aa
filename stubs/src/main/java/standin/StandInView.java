// Stand-in for the Minecraft server's Bukkit API, host side: a window, its top inventory over the
// player's own, and where each raw slot lies. The player's own view (CRAFTING) has the result in raw
// slot 0, the grid in 1 to 4 and the armour in 5 to 8, the helmet at 5; other windows put their own
// slots first. The player's 27 main slots and 9 hotbar slots follow.
package standin;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class StandInView extends InventoryView {
    private final StandInPlayer player;
    private final StandInInventory top;

    StandInView(StandInPlayer player, StandInInventory top) {
        this.player = player;
        this.top = top;
    }

    public Inventory getTopInventory() {
        return top;
    }

    public Inventory getBottomInventory() {
        return player.getInventory();
    }

    public StandInPlayer getPlayer() {
        return player;
    }

    public InventoryType getType() {
        return top.getType();
    }

    private boolean own() {
        return top.getType() == InventoryType.CRAFTING;
    }

    /** The raw slots before the player's 27 main slots: result, grid and armour, or the window's own. */
    private int aboveMain() {
        return own() ? 9 : top.getSize();
    }

    SlotType slotType(int raw) {
        if (own() && raw < 9) {
            return raw == 0 ? SlotType.RESULT : raw < 5 ? SlotType.CRAFTING : SlotType.ARMOR;
        }
        return raw - aboveMain() < 27 ? SlotType.CONTAINER : SlotType.QUICKBAR;
    }

    /** The item in a raw slot; an empty slot gives air, as the server does. */
    ItemStack item(int raw) {
        ItemStack item;
        if (own() && raw >= 5 && raw < 9) {
            item = ((StandInInventory) player.getInventory()).armour[raw - 5];
        } else if (raw < top.getSize()) {
            item = top.getItem(raw);
        } else {
            int below = raw - aboveMain();
            item = player.getInventory().getItem(below < 27 ? below + 9 : below - 27);
        }
        return item == null ? new ItemStack(Material.AIR) : item;
    }
}
