// Stand-in for the Minecraft server's Bukkit API, host side: an entity with a location and potion effects.
package standin;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.LivingEntity;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

abstract class StandInEntity implements LivingEntity {
    private Location location;
    final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<PotionEffectType, PotionEffect>();

    StandInEntity(Location location) {
        this.location = location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    /** A copy, as the server gives. */
    public Location getLocation() {
        return new Location(location.getWorld(), location.getX(), location.getY(), location.getZ(),
                location.getYaw(), location.getPitch());
    }

    public boolean teleport(Location location) {
        this.location = location;
        return true;
    }

    public void remove() {
        ((StandInWorld) getWorld()).remove(this);
    }

    /** An effect of a type the entity already has is refused, as the server does. */
    public boolean addPotionEffect(PotionEffect effect) {
        if (effects.containsKey(effect.getType())) {
            return false;
        }
        effects.put(effect.getType(), effect);
        return true;
    }

    public void removePotionEffect(PotionEffectType type) {
        effects.remove(type);
    }

    public boolean hasPotionEffect(PotionEffectType type) {
        return effects.containsKey(type);
    }
}
