// Stand-in for the Minecraft server's Bukkit API: a hostile mob.
package org.bukkit.entity;

public interface Monster extends LivingEntity {
}
