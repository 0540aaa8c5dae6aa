// Stand-in for the Minecraft server's Bukkit API: one entry of a ban list.
package org.bukkit;

import java.util.Date;

public interface BanEntry {
    String getReason();

    Date getExpiration();
}
