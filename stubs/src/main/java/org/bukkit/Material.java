// Stand-in for the Minecraft server's Bukkit API: block and item types with their numeric ids.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

public enum Material {
    AIR(0), STONE(1), GRASS(2), DIRT(3), COBBLESTONE(4), WOOD(5), BEDROCK(7), LAVA(10), SAND(12),
    GRAVEL(13), GOLD_ORE(14), IRON_ORE(15), COAL_ORE(16), LOG(17), SPONGE(19), GLASS(20),
    LAPIS_ORE(21), LAPIS_BLOCK(22), SANDSTONE(24), WEB(30), WOOL(35), GOLD_BLOCK(41),
    IRON_BLOCK(42), BRICK(45), BOOKSHELF(47), MOSSY_COBBLESTONE(48), OBSIDIAN(49), MOB_SPAWNER(52),
    DIAMOND_ORE(56), DIAMOND_BLOCK(57), SIGN_POST(63), WALL_SIGN(68), REDSTONE_ORE(73), ICE(79),
    SNOW_BLOCK(80), CLAY(82), PUMPKIN(86), NETHERRACK(87), SOUL_SAND(88), GLOWSTONE(89),
    JACK_O_LANTERN(91), STAINED_GLASS(95), SMOOTH_BRICK(98), MELON_BLOCK(103), MYCEL(110),
    NETHER_BRICK(112), ENDER_STONE(121), REDSTONE_LAMP_OFF(123), EMERALD_ORE(129),
    EMERALD_BLOCK(133), SKULL(144), QUARTZ_ORE(153), QUARTZ_BLOCK(155), STAINED_CLAY(159),
    HAY_BLOCK(170), HARD_CLAY(172), COAL_BLOCK(173), PACKED_ICE(174), DIAMOND(264),
    IRON_INGOT(265), GOLD_INGOT(266), STRING(287), SULPHUR(289), LEATHER_HELMET(298),
    CHAINMAIL_HELMET(302), CHAINMAIL_CHESTPLATE(303), CHAINMAIL_LEGGINGS(304), CHAINMAIL_BOOTS(305),
    IRON_HELMET(306), IRON_CHESTPLATE(307), IRON_LEGGINGS(308), IRON_BOOTS(309),
    DIAMOND_HELMET(310), GOLD_HELMET(314), SIGN(323), LAVA_BUCKET(327), SADDLE(329), LEATHER(334),
    PAPER(339), BONE(352), ROTTEN_FLESH(367), ENDER_PEARL(368), SKULL_ITEM(397), IRON_BARDING(417),
    GOLD_BARDING(418), DIAMOND_BARDING(419), LEASH(420), NAME_TAG(421);

    private static final Map<Integer, Material> BY_ID = new HashMap<Integer, Material>();

    static {
        for (Material material : values()) {
            BY_ID.put(material.id, material);
        }
    }

    private final int id;

    Material(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /** Ids under 256, air included, are blocks; the rest are items only. */
    public boolean isBlock() {
        return id < 256;
    }

    /**
     * Only the ids listed above are known, so an id such as 6 gives null here though Bukkit's
     * fuller enum has a constant for it.
     */
    public static Material getMaterial(int id) {
        return BY_ID.get(id);
    }
}
