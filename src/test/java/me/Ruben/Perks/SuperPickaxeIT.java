/*
 * Tests /spa: the sender's own ON, OFF and cooldown, the name form that acts on another online
 * player, its refusals, and the Enabled_Length_SPA switch. Several tests pass config lines to
 * start in order to change the cooldown or the switch.
 */
package me.Ruben.Perks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bukkit.potion.PotionEffectType;
import org.junit.Rule;
import org.junit.Test;

public class SuperPickaxeIT {
	@Rule
	public final StandIn s = new StandIn();

	@Test
	public void spaOnGivesHasteOnceInTheCooldownAndOffRemovesIt() throws Exception {
		s.start();
		assertTrue(s.run("/spa").contains("Super Pickaxe\n[to Steve] Command is enabled for 10 minute(s) at a time!"));
		assertTrue(s.run("/spa on").contains("[Super Pickaxe] Enabled for 10 minute(s). Use /spa OFF to disable"));
		// 12000 ticks is 10 minutes at 1200 per minute, and the effect runs at level 2 as
		// reported.
		assertTrue(s.run("status").contains("effect FAST_DIGGING level 2 for 12000 ticks"));
		assertTrue(s.run("/spa ON").contains("You cannot use /Spa ON for another 5 minute(s)!"));
		assertTrue(s.run("/spa off").contains("[Super Pickaxe] Disabled."));
		assertFalse(s.steve.hasPotionEffect(PotionEffectType.FAST_DIGGING));
	}

	@Test
	public void spaNameOnAndOffActOnTheOtherPlayer() throws Exception {
		s.start();
		// The name form grants a fixed 30 minutes, not the Length_SPA value seen above.
		assertTrue(s.run("/spa Alex on").contains("Super Pickaxe for Alex was Enabled for 30 minutes!"));
		assertTrue(s.alex.hasPotionEffect(PotionEffectType.FAST_DIGGING));
		assertFalse(s.steve.hasPotionEffect(PotionEffectType.FAST_DIGGING));
		// A second ON or OFF for a player already in that state is refused with its own message.
		assertTrue(s.run("/spa Alex on").contains("Alex already has superpickaxe enabled."));
		assertTrue(s.run("/spa Alex off").contains("Super Pickaxe for Alex was Disabled!"));
		assertFalse(s.alex.hasPotionEffect(PotionEffectType.FAST_DIGGING));
		assertTrue(s.run("/spa Alex off").contains("Alex does not have superpickaxe enabled."));
		assertTrue(s.run("/spa Bob on").contains("Bob Is not an online player."));
		// Both players lose op and the sender keeps only Perks.spa, which covers its own use but
		// not acting on others.
		s.alex.setOp(false);
		s.steve.setOp(false);
		s.steve.grant("Perks.spa");
		assertTrue(s.run("/spa Alex on").contains("You do not have permission to give other players /spa!"));
		assertTrue(s.run("/spa Alex off").contains("You do not have permission to remove other players /spa!"));
		assertFalse(s.alex.hasPotionEffect(PotionEffectType.FAST_DIGGING));
	}

	@Test
	public void spaRefusesTheConsolePlayersWithoutTheNodeAndWrongArguments() throws Exception {
		s.start();
		assertEquals(3, s.run("console spa", "console spa on", "console spa off")
				.split("This command can only be run by a player.").length - 1);
		assertTrue(s.run("/spa up").contains("'up' is not a correct argument. Use /spa ON/OFF or /spa [Playername] On/Off(Default OP)"));
		// Three arguments are too many; two would be the name form.
		assertTrue(s.run("/spa a b c").contains("Too many arguments!"));
		// Four refusals show that permission is checked before any argument.
		assertEquals(4, s.run("deop", "/spa", "/spa on", "/spa off", "/spa up")
				.split("You do not have permission to use /spa!").length - 1);
		assertFalse(s.steve.hasPotionEffect(PotionEffectType.FAST_DIGGING));
	}

	@Test
	public void spaOnIsAllowedAgainOnceTheCooldownHasPassed() throws Exception {
		// Cooldown_SPA 0 leaves the one extra second of the rule.
		s.start("Cooldown_SPA: 0");
		s.run("/spa on", "/spa off");
		// Cooldown_SPA 0 makes the rule 1 s, and with under 60 seconds left the minutes shown are
		// 0.
		assertTrue(s.run("/spa on").contains("You cannot use /Spa ON for another 0 minute(s)!"));
		// Waiting 1.1 s moves the whole-second clock past the last ON plus 1, so the next check
		// finds 0 or fewer seconds left.
		Thread.sleep(1100);
		assertTrue(s.run("/spa on").contains("[Super Pickaxe] Enabled"));
	}

	@Test
	public void spaOnGivesNoHasteWhenEnabledLengthSpaIsFalse() throws Exception {
		s.start("Enabled_Length_SPA: false");
		s.run("/spa on");
		assertFalse(s.steve.hasPotionEffect(PotionEffectType.FAST_DIGGING));
		// With the switch off no cooldown is recorded, so a second ON is not refused.
		assertFalse(s.run("/spa on").contains("You cannot use /Spa ON"));
	}
}
