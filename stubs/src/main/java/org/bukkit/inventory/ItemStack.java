// Stand-in for the Minecraft server's Bukkit API: a stack of items of one type.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final int type;
    private final int amount;
    private String displayName;

    public ItemStack(int type) {
        this(type, 1);
    }

    public ItemStack(int type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public ItemStack(Material type) {
        this(type.getId());
    }

    public Material getType() {
        return Material.getMaterial(type);
    }

    public int getTypeId() {
        return type;
    }

    public boolean hasItemMeta() {
        return displayName != null;
    }

    /** A copy of the stack's meta, or null for air, which can hold none. */
    public ItemMeta getItemMeta() {
        if (type == 0) {
            return null;
        }
        Meta meta = new Meta();
        meta.name = displayName;
        return meta;
    }

    /**
     * Stores only the display name and returns true; Bukkit keeps the whole meta and returns false
     * for meta that does not suit the item type.
     */
    public boolean setItemMeta(ItemMeta meta) {
        displayName = meta == null ? null : meta.getDisplayName();
        return true;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ItemStack)) {
            return false;
        }
        ItemStack stack = (ItemStack) other;
        return type == stack.type && amount == stack.amount
                && (displayName == null ? stack.displayName == null : displayName.equals(stack.displayName));
    }

    @Override
    public int hashCode() {
        return type * 31 + amount;
    }

    @Override
    public String toString() {
        // Prints "DIRT x3" here; Bukkit prints "ItemStack{DIRT x 3}".
        Material material = getType();
        return (material == null ? "#" + type : material.name()) + (amount == 1 ? "" : " x" + amount);
    }

    private static class Meta implements ItemMeta {
        private String name;

        public String getDisplayName() {
            return name;
        }

        public void setDisplayName(String name) {
            this.name = name;
        }
    }
}
