// Stand-in for the Minecraft server's Bukkit API: kinds of potion effect.
package org.bukkit.potion;

/**
 * Only four effect types exist here, unlike the real class's many.
 */
public abstract class PotionEffectType {
    public static final PotionEffectType FAST_DIGGING = new Named("FAST_DIGGING");
    public static final PotionEffectType DAMAGE_RESISTANCE = new Named("DAMAGE_RESISTANCE");
    public static final PotionEffectType FIRE_RESISTANCE = new Named("FIRE_RESISTANCE");
    public static final PotionEffectType NIGHT_VISION = new Named("NIGHT_VISION");

    public abstract String getName();

    private static final class Named extends PotionEffectType {
        private final String name;

        Named(String name) {
            this.name = name;
        }

        @Override
        public String getName() {
            return name;
        }
    }
}
