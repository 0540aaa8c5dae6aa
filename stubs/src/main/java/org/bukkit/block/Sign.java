// Stand-in for the Minecraft server's Bukkit API: the state of a sign block, its four lines.
package org.bukkit.block;

public interface Sign extends BlockState {
    String[] getLines();

    void setLine(int index, String line);
}
