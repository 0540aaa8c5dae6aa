/*
 * Checks the Fun commands end to end. /ragequit bans and kicks only the sender, and the window
 * commands open the right inventory type. /perks reaches players without nodes and the console.
 * Refusals leave the player untouched until the node is granted.
 */
package me.Ruben.Perks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.bukkit.BanEntry;
import org.bukkit.BanList;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

public class FunIT {
	@Rule
	public final StandIn s = new StandIn();

	@Before
	public void start() throws Exception {
		s.start();
	}

	@Test
	public void ragequitBansTheNameForLengthRagequitMinutesAndKicks() throws Exception {
		long before = System.currentTimeMillis();
		assertTrue(s.run("/ragequit").contains("Steve was kicked: You ragequit!"));
		long after = System.currentTimeMillis();
		assertFalse(s.steve.isOnline());
		BanEntry ban = s.server.getBanList(BanList.Type.NAME).getBanEntry("Steve");
		// Bracketing the expiry between the clock before and after the command pins it to 5
		// minutes from the call, the Length_Ragequit value this test expects from the default
		// config.
		assertTrue(ban.getExpiration().getTime() >= before + 5 * 60000L);
		assertTrue(ban.getExpiration().getTime() <= after + 5 * 60000L);
		assertTrue(s.alex.isOnline());
	}

	@Test
	public void anvilOpensAnAnvil() throws Exception {
		s.run("/anvil");
		assertEquals(InventoryType.ANVIL, s.steve.getOpenInventory().getType());
	}

	@Test
	public void enchantingOpensAnEnchantingWindow() throws Exception {
		s.run("/enchanting");
		assertEquals(InventoryType.ENCHANTING, s.steve.getOpenInventory().getType());
	}

	@Test
	public void disposalOpensAnEmptyChestTitledDisposal() throws Exception {
		assertTrue(s.run("/disposal").contains("Steve opened CHEST 'Disposal'"));
		Inventory disposal = s.steve.getOpenInventory().getTopInventory();
		// Chest inventories come in rows of 9, so the size must divide by 9.
		assertEquals(0, disposal.getSize() % 9);
		for (int slot = 0; slot < disposal.getSize(); slot++) {
			assertNull(disposal.getItem(slot));
		}
	}

	@Test
	public void perksListsEveryCommandToPlayersAndTheConsole() throws Exception {
		String[] commands = {"preload", "vision", "spa", "switch", "ragequit", "anvil", "mbutcher", "mHat",
				"enchanting", "Land", "disposal", "perks", "nopickup"};
		String player = s.run("deop", "/perks");
		String console = s.run("console perks");
		for (String command : commands) {
			// There are two spaces because each help line starts with a space. The trailing space
			// stops one command name from matching as the prefix of a longer one.
			assertTrue(command, player.contains("[to Steve]  /" + command + " "));
			assertTrue(command, console.contains("[to CONSOLE]  /" + command + " "));
		}
	}

	@Test
	public void funCommandsRefuseTheConsoleAndPlayersWithoutTheirNode() throws Exception {
		// Pieces minus one counts occurrences. The newline after the last message keeps the final
		// piece non-empty, so split drops nothing.
		assertEquals(4, s.run("console ragequit", "console anvil", "console enchanting", "console disposal")
				.split("This command can only be run by a player.").length - 1);
		String denied = s.run("deop", "/ragequit", "/anvil", "/enchanting", "/disposal");
		for (String command : new String[] {"ragequit", "anvil", "enchanting", "disposal"}) {
			assertTrue(denied.contains("You do not have permission to use /" + command + "!"));
		}
		assertTrue(s.steve.isOnline());
		assertNull(s.server.getBanList(BanList.Type.NAME).getBanEntry("Steve"));
		// CRAFTING is the view of the player's own inventory, so this shows no refused command
		// left a window open.
		assertEquals(InventoryType.CRAFTING, s.steve.getOpenInventory().getType());
		s.steve.grant("perks.anvil");
		s.run("/anvil");
		assertEquals(InventoryType.ANVIL, s.steve.getOpenInventory().getType());
	}
}
