/*
 * Tests plug-in start-up and its shared pieces: the config written on enable, the crafting recipes
 * it adds and the Disable keys that hold them back. It also covers /preload, /nopickup and the
 * crafting permission guard. Recipes are compared by result type id, so the tests need no
 * knowledge of their shapes.
 */
package me.Ruben.Perks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.TreeSet;

import org.bukkit.inventory.Recipe;
import org.junit.Rule;
import org.junit.Test;

public class PerksIT {
	@Rule
	public final StandIn s = new StandIn();

	/**
	 * Collects each recipe's result type id into a sorted set, dropping repeats.
	 */
	private TreeSet<Integer> resultIds() {
		TreeSet<Integer> ids = new TreeSet<Integer>();
		for (Recipe recipe : s.server.getRecipes()) {
			ids.add(recipe.getResult().getTypeId());
		}
		return ids;
	}

	@Test
	public void enableWritesTheConfigAndAddsTheRecipes() throws Exception {
		s.start();
		// The enable line goes to the server log captured in output, not to a player.
		assertTrue(s.output.toString("UTF-8").contains("[Perks] :|Perks version 1.0 is now enabled."));
		String config = new String(Files.readAllBytes(s.config().toPath()), StandardCharsets.UTF_8);
		assertTrue(config.contains("Perks Plugin: 'By: Marlowe'"));
		assertTrue(config.contains("- '#Cooldown_SPA: How long the player will have to wait to use the command again.'"));
		assertTrue(config.contains("Enabled_Length_VISON: true"));
		assertTrue(config.contains("Disable Chain Boots: false"));
		assertEquals(14, s.server.getRecipes().size());
		// Fourteen recipes and fourteen distinct ids show that no two recipes share a result.
		assertEquals(new TreeSet<Integer>(Arrays.asList(30, 79, 121, 174, 302, 303, 304, 305, 329, 334, 417, 418, 419, 421)),
				resultIds());
		assertTrue(s.run("stop").contains("[Perks] :|Perks version 1.0 is now disabled."));
	}

	@Test
	public void aDisableKeyLeavesItsRecipeOutAndTheFileKeepsTheEdits() throws Exception {
		// The config is written before loading, so the plug-in starts from these edited values.
		s.start("Disable Saddle: true", "Disable Ice: true", "Perks Plugin: mine");
		// Two Disable keys set to true leave out exactly two recipes.
		assertEquals(12, s.server.getRecipes().size());
		assertFalse(resultIds().contains(329));
		assertFalse(resultIds().contains(79));
		String config = new String(Files.readAllBytes(s.config().toPath()), StandardCharsets.UTF_8);
		assertTrue(config.contains("Disable Saddle: true"));
		// The file keeps the Disable edit, yet the Perks Plugin line is back to its default value,
		// so that key was rewritten on enable.
		assertTrue(config.contains("Perks Plugin: 'By: Marlowe'"));
	}

	@Test
	public void preloadRereadsTheEditedConfig() throws Exception {
		s.start();
		// The file is cut down to one line; /spa then reporting 3 minutes shows that the reload
		// reread it.
		Files.write(s.config().toPath(), Arrays.asList("Length_SPA: 3"));
		assertTrue(s.run("/preload").contains("[Perks] Configuration File Was ReLoaded!"));
		assertTrue(s.run("/spa").contains("Command is enabled for 3 minute(s) at a time!"));
		assertTrue(s.run("console preload").contains("[to CONSOLE] [Perks] Configuration File Was ReLoaded!"));
	}

	@Test
	public void preloadRefusesAPlayerWithoutTheNodeWhoIsNotOp() throws Exception {
		s.start();
		// The node for /preload is perks.reload, not perks.preload.
		assertTrue(s.run("deop", "/preload").contains("[ERROR] You do not have permission to reload the Configuration File!"));
		s.steve.grant("perks.reload");
		assertTrue(s.run("/preload").contains("Configuration File Was ReLoaded!"));
	}

	@Test
	public void nopickupTogglesPickupOffAndOn() throws Exception {
		s.start();
		assertTrue(s.run("pickup").contains("pickup went through"));
		// Each /nopickup flips the state, and the following pickup is cancelled only while pickup
		// is disabled.
		assertTrue(s.run("/nopickup", "pickup").contains("Item pickup disabled.\npickup was cancelled"));
		assertTrue(s.run("/nopickup", "pickup").contains("Item pickup enabled.\npickup went through"));
	}

	@Test
	public void nopickupRefusesTheConsoleArgumentsAndPlayersWithoutTheNode() throws Exception {
		s.start();
		assertTrue(s.run("console nopickup").contains("That command can only be used in-game."));
		assertTrue(s.run("/nopickup now").contains("That command requires no arguments. Just do /nopickup"));
		String denied = s.run("deop", "/nopickup", "pickup");
		assertTrue(denied.contains("You don't have permission to use that command.\npickup went through"));
		// The node here is perks.npu, which does not match the command name.
		s.steve.grant("perks.npu");
		assertTrue(s.run("/nopickup", "pickup").contains("Item pickup disabled.\npickup was cancelled"));
	}

	@Test
	public void craftingGuardClearsGuardedResultsWithoutPerksRecipes() throws Exception {
		s.start();
		assertTrue(s.run("deop", "craft 329").contains("You don't have permission to craft a Saddle!\ncraft result was cleared"));
		assertTrue(s.run("craft 174").contains("You don't have permission to craft Ice!\ncraft result was cleared"));
		// An id outside the guarded ones passes even for a non-op.
		assertTrue(s.run("craft 1").contains("craft result stands"));
		s.steve.grant("perks.recipes");
		assertTrue(s.run("craft 329").contains("craft result stands"));
		// Being op alone also lets a guarded result stand.
		assertTrue(s.run("op", "craft 417").contains("craft result stands"));
	}

	@Test
	public void disablePermissionsLetsEveryoneCraft() throws Exception {
		s.start("Disable Permissions: true");
		// Exact equality proves the guard printed nothing once Disable Permissions is true.
		assertEquals("Steve is not op\ncraft result stands\n", s.run("deop", "craft 329"));
	}
}
