/*
 * Checks /vision ON, OFF, the help, its refusals and the Enabled_Length_VISON switch. Each test
 * starts the server itself so that it can pass its own config line.
 */
package me.Ruben.Perks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bukkit.potion.PotionEffectType;
import org.junit.Rule;
import org.junit.Test;

public class NightVisionIT {
	@Rule
	public final StandIn s = new StandIn();

	@Test
	public void visionOnGivesNightVisionOnceInTheCooldownAndOffRemovesIt() throws Exception {
		s.start();
		assertTrue(s.run("/vision").contains("Night Vision\n[to Steve] Command is enabled for 10 minute(s) at a time!"));
		assertTrue(s.run("/vision ON").contains("[Night Vision] Enabled for 10 minute(s). Use /vision OFF to disable"));
		// 12000 ticks is 10 minutes at 1200 ticks per minute.
		assertTrue(s.run("status").contains("effect NIGHT_VISION level 0 for 12000 ticks"));
		// With a Cooldown_VISION of 5 the rule is 301 s. Checked straight away, 300 or 301 seconds
		// remain, and both give 5 by integer division.
		assertTrue(s.run("/vision on").contains("You cannot use /Vision ON for another 5 minute(s)!"));
		assertTrue(s.run("/vision OFF").contains("[Night Vision] Disabled. Use /vision ON to re-enable"));
		assertFalse(s.steve.hasPotionEffect(PotionEffectType.NIGHT_VISION));
		// Only the sender is changed; the other player never gets the effect.
		assertFalse(s.alex.hasPotionEffect(PotionEffectType.NIGHT_VISION));
	}

	@Test
	public void visionRefusesTheConsolePlayersWithoutTheNodeAndWrongArguments() throws Exception {
		s.start();
		assertEquals(3, s.run("console vision", "console vision on", "console vision off")
				.split("This command can only be run by a player.").length - 1);
		assertTrue(s.run("/vision up").contains("'up' is not a correct argument. Use /vision ON/OFF"));
		// Permission is checked before the arguments, so even the wrong argument gets the refusal.
		assertEquals(3, s.run("deop", "/vision", "/vision on", "/vision up")
				.split("You do not have permission to use /vision!").length - 1);
		assertFalse(s.steve.hasPotionEffect(PotionEffectType.NIGHT_VISION));
	}

	@Test
	public void visionOnGivesNothingWhenEnabledLengthVisonIsFalse() throws Exception {
		s.start("Enabled_Length_VISON: false");
		s.run("/vision on");
		assertFalse(s.steve.hasPotionEffect(PotionEffectType.NIGHT_VISION));
	}
}
