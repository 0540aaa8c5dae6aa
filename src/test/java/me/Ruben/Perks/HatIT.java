/*
 * Tests /mHat through its effects on the op player's helmet slot, hand and open window. The bare
 * command wears the held stack. /mHat Select opens a 54-slot picker whose button clicks set the
 * helmet. Clicks in the helmet slot are blocked only while a plain block is worn. Each click test
 * reads the console's report of whether the click was cancelled or went through.
 */
package me.Ruben.Perks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

public class HatIT {
	@Rule
	public final StandIn s = new StandIn();

	@Before
	public void start() throws Exception {
		s.start();
	}

	@Test
	public void mHatPutsTheHeldStackOnTheHead() throws Exception {
		assertTrue(s.run("hold GLASS", "/mHat").contains("Enjoy your new hat!"));
		assertEquals(Material.GLASS, s.steve.getInventory().getHelmet().getType());
		// The hand must be empty afterwards: the stack goes onto the head, and no copy stays
		// behind.
		assertEquals(Material.AIR, s.steve.getItemInHand().getType());
		// A worn real helmet comes back to the hand, and an equal stack elsewhere stays.
		s.steve.getInventory().setItem(5, new ItemStack(Material.STONE));
		s.run("hold IRON_HELMET", "/mHat", "hold STONE", "/mHat");
		assertEquals(Material.STONE, s.steve.getInventory().getHelmet().getType());
		assertEquals(Material.IRON_HELMET, s.steve.getItemInHand().getType());
		assertEquals(Material.STONE, s.steve.getInventory().getItem(5).getType());
	}

	@Test
	public void mHatRefusesOtherArgumentsPlayersWithoutTheNodeAndTheConsole() throws Exception {
		// Both a wrong single argument and an extra second word give the usage line.
		assertTrue(s.run("/mHat Hat").contains("Usage: /mHat [Select]"));
		assertTrue(s.run("/mHat Select now").contains("Usage: /mHat [Select]"));
		assertTrue(s.run("console mHat").contains("[to CONSOLE] /mHat [Select]"));
		String denied = s.run("deop", "hold GLASS", "/mHat", "/mHat Select");
		// Both the bare form and the Select form are refused without the node.
		assertEquals(2, denied.split("You don't have the permission to have a hat!").length - 1);
		assertNull(s.steve.getInventory().getHelmet());
		assertEquals(InventoryType.CRAFTING, s.steve.getOpenInventory().getType());
	}

	@Test
	public void pickerGivesTheClickedHatAndTheLampRemovesIt() throws Exception {
		assertTrue(s.run("/mHat Select").contains("opened CHEST 'Hat Selector!' of 54 slots"));
		assertTrue(s.run("click 0").contains("click 0 was cancelled"));
		assertEquals(Material.STONE, s.steve.getInventory().getHelmet().getType());
		assertEquals(InventoryType.CRAFTING, s.steve.getOpenInventory().getType());
		// Removing the hat sets the helmet to AIR, while a helmet that was never worn reads null,
		// as the later asserts show.
		assertTrue(s.run("/mHat Select", "click 52").contains("Your hat has been removed!"));
		assertEquals(Material.AIR, s.steve.getInventory().getHelmet().getType());
		// A worn real helmet goes back to the inventory when a button replaces it.
		s.run("hold IRON_HELMET", "/mHat", "/mHat Select", "click 1");
		assertEquals(Material.GRASS, s.steve.getInventory().getHelmet().getType());
		assertEquals(Material.IRON_HELMET, s.steve.getItemInHand().getType());
	}

	@Test
	public void everyButtonGivesItsOwnBlock() throws Exception {
		for (int slot = 0; slot < 50; slot++) {
			// The picker is reopened each round because a button click closes it, as the CRAFTING
			// check in the previous test shows.
			s.run("/mHat Select");
			Material button = s.steve.getOpenInventory().getTopInventory().getItem(slot).getType();
			s.run("click " + slot);
			assertEquals("slot " + slot, button, s.steve.getInventory().getHelmet().getType());
		}
	}

	@Test
	public void pickerClosesOnAnEmptySlotOrAPlainStackAndGivesNothing() throws Exception {
		s.run("hold DIRT", "/mHat Select");
		Inventory picker = s.steve.getOpenInventory().getTopInventory();
		// Slot 50 is empty, so the click only closes the window.
		assertTrue(s.run("click 50").contains("closed the window"));
		assertNull(s.steve.getInventory().getHelmet());
		s.run("/mHat Select");
		// Raw slot 81 is the first hotbar slot under the 54 picker slots, where the held dirt lies.
		assertTrue(s.run("click 81").contains("click 81 was cancelled"));
		assertNull(s.steve.getInventory().getHelmet());
		assertEquals(InventoryType.CRAFTING, s.steve.getOpenInventory().getType());
		// The picker captured before the clicks still holds its first button, so a cancelled click
		// takes nothing out.
		assertEquals(Material.STONE, picker.getItem(0).getType());
	}

	@Test
	public void blockHatIsLockedInTheHelmetSlotButRealHelmetsAreNot() throws Exception {
		// Raw slot 5 of the player's own view is the helmet slot. Slot 6 is the chestplate, which
		// stays free even with a block hat.
		assertTrue(s.run("hold DIRT", "/mHat", "click 5").contains("click 5 was cancelled"));
		assertTrue(s.run("hold IRON_HELMET", "/mHat", "click 5").contains("click 5 went through"));
		assertTrue(s.run("hold SKULL_ITEM", "/mHat", "click 5").contains("click 5 went through"));
		assertTrue(s.run("hold DIRT", "/mHat", "click 6").contains("click 6 went through"));
	}
}
