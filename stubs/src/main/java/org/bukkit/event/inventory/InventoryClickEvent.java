// Stand-in for the Minecraft server's Bukkit API: a player clicks a slot of an open window.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/**
 * Holds only the view, slot type, raw slot, clicked item and cancel flag, whereas Bukkit's event
 * also reports the mouse button and shift state.
 */
public class InventoryClickEvent extends Event implements Cancellable {
    private final InventoryView view;
    private final InventoryType.SlotType slotType;
    private final int rawSlot;
    private final ItemStack current;
    private boolean cancel;

    public InventoryClickEvent(InventoryView view, InventoryType.SlotType type, int rawSlot, ItemStack current) {
        this.view = view;
        this.slotType = type;
        this.rawSlot = rawSlot;
        this.current = current;
    }

    public InventoryView getView() {
        return view;
    }

    /** The top inventory of the window. */
    public Inventory getInventory() {
        return view.getTopInventory();
    }

    public HumanEntity getWhoClicked() {
        return view.getPlayer();
    }

    public InventoryType.SlotType getSlotType() {
        return slotType;
    }

    public int getRawSlot() {
        return rawSlot;
    }

    public ItemStack getCurrentItem() {
        return current;
    }

    public boolean isCancelled() {
        return cancel;
    }

    public void setCancelled(boolean cancel) {
        this.cancel = cancel;
    }
}
