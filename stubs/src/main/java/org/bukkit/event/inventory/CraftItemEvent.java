// Stand-in for the Minecraft server's Bukkit API: a player takes the result of a craft.
package org.bukkit.event.inventory;

import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.InventoryView;

public class CraftItemEvent extends InventoryClickEvent {
    public CraftItemEvent(InventoryView view) {
        super(view, InventoryType.SlotType.RESULT, 0, ((CraftingInventory) view.getTopInventory()).getResult());
    }

    @Override
    public CraftingInventory getInventory() {
        return (CraftingInventory) super.getInventory();
    }
}
