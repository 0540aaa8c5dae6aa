// Stand-in for the Minecraft server's Bukkit API: a list of bans kept by the server.
package org.bukkit;

import java.util.Date;

public interface BanList {
    enum Type {
        NAME
    }

    BanEntry addBan(String target, String reason, Date expires, String source);

    BanEntry getBanEntry(String target);
}
