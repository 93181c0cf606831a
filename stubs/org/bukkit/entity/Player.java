// Stand-in for an online player, who prints what the server shows.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {
	/** Each chat line the player was sent, for tests. */
	public final List<String> messages = new ArrayList<String>();
	private final String sName;
	private final Inventory inventory = new Inventory(36, "Crafting");
	private InventoryView openView = new InventoryView(inventory);

	public Player(String sName) { this.sName = sName; }
	public String getName() { return sName; }
	/**
	 * Both always give false here; in Bukkit they reflect the player's op status and permissions.
	 */
	public boolean isOp() { return false; }
	public boolean hasPermission(String sPermission) { return false; }
	public Inventory getInventory() { return inventory; }
	public InventoryView getOpenInventory() { return openView; }

	public void sendMessage(String sMessage) {
		messages.add(sMessage);
		System.out.println("[" + sName + "] " + sMessage);
	}

	public InventoryView openInventory(Inventory screen) {
		System.out.println("[" + sName + "] screen " + screen.title);
		ItemStack[] a_item = screen.getContents();
		for (int i = 0; i < a_item.length; i++) {
			if (a_item[i] != null && a_item[i].getType() != Material.BLACK_CARPET)
				System.out.println("  " + i + ": " + a_item[i]);
		}
		return openView = new InventoryView(screen);
	}
}
