// Stand-in for the Minecraft server's Bukkit API: the state of a block, such as a sign's text.
package org.bukkit.block;

public interface BlockState {
}
