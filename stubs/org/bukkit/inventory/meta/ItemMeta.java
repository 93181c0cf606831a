// Stand-in for an item's name and lore.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

public class ItemMeta {
	private String sDisplayName;
	private List<String> a_sLore;

	public void setDisplayName(String sDisplayName) { this.sDisplayName = sDisplayName; }
	/**
	 * Null throws here; Bukkit clears the lore.
	 */
	public void setLore(List<String> a_sLore) { this.a_sLore = new ArrayList<String>(a_sLore); }
	public String toString() { return sDisplayName + " " + a_sLore; }
}
