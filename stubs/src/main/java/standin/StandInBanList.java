// Stand-in for the Minecraft server's Bukkit API, host side: the name ban list; each ban keeps its
// expiry and stops counting once it has passed.
package standin;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.BanEntry;
import org.bukkit.BanList;

class StandInBanList implements BanList {
    private final Map<String, BanEntry> entries = new HashMap<String, BanEntry>();

    public BanEntry addBan(String target, final String reason, final Date expires, String source) {
        BanEntry entry = new BanEntry() {
            public String getReason() {
                return reason;
            }

            public Date getExpiration() {
                return expires;
            }
        };
        entries.put(target.toLowerCase(), entry);
        return entry;
    }

    /** The ban on the target, or null when there is none or it has expired. */
    public BanEntry getBanEntry(String target) {
        BanEntry entry = entries.get(target.toLowerCase());
        if (entry != null && entry.getExpiration() != null && entry.getExpiration().before(new Date())) {
            entries.remove(target.toLowerCase());
            return null;
        }
        return entry;
    }
}
