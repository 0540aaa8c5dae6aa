// Stand-in for the Minecraft server's Bukkit API, host side: one world of flat ground (stone up to
// y 62, grass at y 63, air above) with the blocks that were placed on it, the monsters spawned and the items dropped.
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Monster;
import org.bukkit.inventory.ItemStack;

class StandInWorld implements World {
    static final int GROUND = 63;
    private final StandInServer server;
    private final Map<String, StandInBlock> placed = new HashMap<String, StandInBlock>();
    private final List<Entity> monsters = new ArrayList<Entity>();
    private final List<Item> dropped = new ArrayList<Item>();

    StandInWorld(StandInServer server) {
        this.server = server;
    }

    public String getName() {
        return "world";
    }

    public Block getBlockAt(int x, int y, int z) {
        StandInBlock block = placed.get(x + "," + y + "," + z);
        if (block != null) {
            return block;
        }
        return new StandInBlock(y < GROUND ? Material.STONE : y == GROUND ? Material.GRASS : Material.AIR);
    }

    StandInBlock setBlockAt(int x, int y, int z, Material type) {
        StandInBlock block = new StandInBlock(type);
        placed.put(x + "," + y + "," + z, block);
        return block;
    }

    /** The y of the highest block that is not air. */
    public int getHighestBlockYAt(Location location) {
        int y = 255;
        while (y > 0 && getBlockAt(location.getBlockX(), y, location.getBlockZ()).getType() == Material.AIR) {
            y--;
        }
        return y;
    }

    /** The online players, the monsters and the dropped items, in a new list. */
    public List<Entity> getEntities() {
        List<Entity> entities = new ArrayList<Entity>(server.getOnlinePlayers());
        entities.addAll(monsters);
        entities.addAll(dropped);
        return entities;
    }

    void spawnMonster(Location location) {
        monsters.add(new Zombie(location));
    }

    public Item dropItem(Location location, ItemStack item) {
        Dropped entity = new Dropped(location, item);
        dropped.add(entity);
        return entity;
    }

    void remove(Entity entity) {
        monsters.remove(entity);
        dropped.remove(entity);
    }

    private static final class Dropped extends StandInEntity implements Item {
        private final ItemStack item;

        Dropped(Location location, ItemStack item) {
            super(location);
            this.item = item;
        }

        public ItemStack getItemStack() {
            return item;
        }
    }

    private static final class Zombie extends StandInEntity implements Monster {
        Zombie(Location location) {
            super(location);
        }
    }
}
