/*
 * Tests /Land and the [Land] teleport sign on the op player. GO lands the player on random ground
 * with resistance effects, and UNSTUCK lifts them one block. The sign needs one node to write and
 * another to use.
 */
package me.Ruben.Perks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bukkit.Location;
import org.bukkit.potion.PotionEffectType;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

public class RandomTPIT {
	@Rule
	public final StandIn s = new StandIn();

	@Before
	public void start() throws Exception {
		s.start();
	}

	/** Asserts a random-land teleport: x and z in 1000..10000, three above the ground at y 63. */
	private void assertOnRandomLand() {
		Location at = s.steve.getLocation();
		assertTrue(at.getX() >= 1000 && at.getX() <= 10000);
		assertTrue(at.getZ() >= 1000 && at.getZ() <= 10000);
		assertEquals(66.0, at.getY(), 0);
		assertTrue(s.steve.hasPotionEffect(PotionEffectType.DAMAGE_RESISTANCE));
		assertTrue(s.steve.hasPotionEffect(PotionEffectType.FIRE_RESISTANCE));
	}

	@Test
	public void landGoTeleportsToRandomLandAndUnstuckMovesOneUp() throws Exception {
		assertTrue(s.run("/Land").contains("Use /Land GO to teleport to random land!"));
		String go = s.run("/land go");
		assertOnRandomLand();
		Location at = s.steve.getLocation();
		// The message shows each coordinate cut to a whole number.
		assertTrue(go.contains("Your x is " + (long) at.getX() + " and your z is " + (long) at.getZ()));
		assertTrue(s.run("/Land UNSTUCK").contains("There you go!"));
		// UNSTUCK puts x on the block corner, not its centre, and y one above 66.
		assertEquals(at.getBlockX(), s.steve.getLocation().getX(), 0);
		assertEquals(67.0, s.steve.getLocation().getY(), 0);
	}

	@Test
	public void landRefusesTheConsolePlayersWithoutTheNodeAndWrongArguments() throws Exception {
		assertEquals(3, s.run("console Land", "console Land GO", "console Land UNSTUCK")
				.split("This command can only be run by a player.").length - 1);
		assertTrue(s.run("/Land fly").contains("[to Steve] /Land [GO|UNSTUCK]"));
		String denied = s.run("deop", "/Land", "/Land GO", "/Land UNSTUCK");
		// The bare command names /mLand in its refusal while GO and UNSTUCK name /Land, which
		// gives one match and two matches.
		assertTrue(denied.contains("You do not have permission to use /mLand!"));
		assertEquals(2, denied.split("You do not have permission to use /Land!").length - 1);
		// Height 64 is where the player stood before, so no refused form moved them.
		assertEquals(64.0, s.steve.getLocation().getY(), 0);
		assertFalse(s.steve.hasPotionEffect(PotionEffectType.DAMAGE_RESISTANCE));
	}

	@Test
	public void landSignTeleportsWhenRightClicked() throws Exception {
		// The lower-case tag is accepted, and the four lines are replaced with the click text.
		assertTrue(s.run("sign [land]").contains("Random Teleport sign created!\nsign line 1: Click on this\n"
				+ "sign line 2: sign to go\nsign line 3: to a\nsign line 4: Random Place!"));
		s.run("use");
		assertOnRandomLand();
	}

	@Test
	public void landSignNeedsPerksSignToCreateAndPerksMLandToUse() throws Exception {
		// Without Perks.sign the sign keeps the text as typed, and clicking it does nothing: x
		// stays at 0.5.
		assertTrue(s.run("deop", "sign [Land]").contains("sign line 1: [Land]\nsign line 2: \n"));
		s.run("use");
		assertEquals(0.5, s.steve.getLocation().getX(), 0);
		s.run("op", "sign [Land]", "deop");
		// A sign written by an op still refuses a user without Perks.mLand.
		assertTrue(s.run("use").contains("You do not have permission to find Random Land!"));
		assertEquals(0.5, s.steve.getLocation().getX(), 0);
		s.steve.grant("Perks.mLand");
		s.run("use");
		assertOnRandomLand();
		s.steve.grant("Perks.sign");
		assertTrue(s.run("sign [Land]").contains("sign line 1: Click on this"));
	}
}
