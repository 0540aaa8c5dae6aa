// Stand-in for the Minecraft server's Bukkit API, host side: an inventory of numbered slots. The
// player's own adds the armour slots (helmet first); a crafting grid keeps its result in slot 0.
package standin;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

class StandInInventory implements PlayerInventory, CraftingInventory {
    private final InventoryType type;
    private final String name;
    private final ItemStack[] items;
    final ItemStack[] armour = new ItemStack[4];

    StandInInventory(InventoryType type, String name, int size) {
        this.type = type;
        this.name = name;
        this.items = new ItemStack[size];
    }

    public String getName() {
        return name;
    }

    public InventoryType getType() {
        return type;
    }

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int index) {
        return items[index];
    }

    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }

    public HashMap<Integer, ItemStack> addItem(ItemStack... added) {
        HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
        for (int a = 0; a < added.length; a++) {
            int i = 0;
            // Each added stack takes the first empty or air slot whole; the real inventory first
            // merges it into matching partial stacks up to the stack limit.
            while (i < items.length && items[i] != null && items[i].getType() != Material.AIR) {
                i++;
            }
            if (i < items.length) {
                items[i] = added[a];
            } else {
                left.put(a, added[a]);
            }
        }
        return left;
    }

    public ItemStack getHelmet() {
        return armour[0];
    }

    public void setHelmet(ItemStack helmet) {
        armour[0] = helmet;
    }

    public ItemStack getResult() {
        return items[0];
    }

    public void setResult(ItemStack newResult) {
        items[0] = newResult;
    }
}
