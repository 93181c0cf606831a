// Stand-in for a player's click on a slot of the screen they have open.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.InventoryView;

public class InventoryClickEvent {
	private final Player player;
	private final int iRawSlot;
	private boolean bCancelled;

	public InventoryClickEvent(Player player, int iRawSlot) { this.player = player; this.iRawSlot = iRawSlot; }
	public Player getWhoClicked() { return player; }
	public InventoryView getView() { return player.getOpenInventory(); }
	public int getRawSlot() { return iRawSlot; }
	public boolean isCancelled() { return bCancelled; }
	public void setCancelled(boolean bCancelled) { this.bCancelled = bCancelled; }
}
