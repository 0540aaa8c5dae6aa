// Stand-in for the Minecraft server's Bukkit API, host side: a block of one type; a sign block also
// holds its four lines and is its own state.
package standin;

import org.bukkit.Material;
import org.bukkit.block.BlockState;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;

class StandInBlock implements Block, Sign {
    private final Material type;
    private final String[] lines = {"", "", "", ""};

    StandInBlock(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    public BlockState getState() {
        return this;
    }

    public String[] getLines() {
        return lines.clone();
    }

    public void setLine(int index, String line) {
        lines[index] = line;
    }
}
