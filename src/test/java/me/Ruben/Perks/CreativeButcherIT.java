/*
 * Drives /switch and /mbutcher through the rule s. It types console lines and returns what they
 * printed. Lines starting with / run as the op player s.steve, and other verbs such as console,
 * deop and spawn act on the test server.
 */
package me.Ruben.Perks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.bukkit.GameMode;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

public class CreativeButcherIT {
	@Rule
	public final StandIn s = new StandIn();

	@Before
	public void start() throws Exception {
		s.start();
	}

	@Test
	public void switchTogglesCreativeAndSurvival() throws Exception {
		assertTrue(s.run("/switch").contains("Your game mode is now CREATIVE!"));
		assertEquals(GameMode.CREATIVE, s.steve.getGameMode());
		// Two runs in a row, starting from SURVIVAL, show that the command is a toggle.
		assertTrue(s.run("/switch").contains("Your game mode is now SURVIVAL!"));
		assertEquals(GameMode.SURVIVAL, s.steve.getGameMode());
	}

	@Test
	public void switchRefusesTheConsoleAndPlayersWithoutTheNode() throws Exception {
		assertTrue(s.run("console switch").contains("This command can only be run by a player."));
		assertTrue(s.run("deop", "/switch").contains("You do not have permission to use /switch!"));
		assertEquals(GameMode.SURVIVAL, s.steve.getGameMode());
	}

	@Test
	public void mbutcherRemovesTheMonstersOfTheWorld() throws Exception {
		// Two spawns give two removals; a second run finds none, and 2 entities stay in the world.
		assertTrue(s.run("spawn", "spawn", "/mbutcher").contains("Removed 2 monster(s)!"));
		assertTrue(s.run("/mbutcher").contains("Removed 0 monster(s)!"));
		assertEquals(2, s.steve.getWorld().getEntities().size());
	}

	@Test
	public void mbutcherRefusesTheConsoleAndPlayersWithoutTheNode() throws Exception {
		assertTrue(s.run("console mbutcher").contains("This command can only be run by a player."));
		assertTrue(s.run("spawn", "deop", "/mbutcher").contains("You do not have permission to use /mbutcher!"));
		// The spawn happened but the command was refused, so 3 entities remain and nothing was
		// removed.
		assertEquals(3, s.steve.getWorld().getEntities().size());
	}
}
