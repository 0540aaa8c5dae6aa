// Stand-in for the Minecraft server's Bukkit API: kinds of inventory window, and kinds of slot within them.
package org.bukkit.event.inventory;

public enum InventoryType {
    CHEST(27, "Chest"), ANVIL(3, "Repairing"), ENCHANTING(1, "Enchant"), WORKBENCH(10, "Crafting"),
    CRAFTING(5, "Crafting"), PLAYER(36, "Player");

    private final int size;
    private final String title;

    InventoryType(int defaultSize, String defaultTitle) {
        this.size = defaultSize;
        this.title = defaultTitle;
    }

    public int getDefaultSize() {
        return size;
    }

    public String getDefaultTitle() {
        return title;
    }

    public enum SlotType {
        RESULT, CRAFTING, ARMOR, CONTAINER, QUICKBAR, OUTSIDE
    }
}
