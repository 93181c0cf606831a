// Stand-in for a stack of items.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private int iAmount;
	private ItemMeta itemMeta = new ItemMeta();
	private Enchantment enchantment;

	public ItemStack(Material type) { this(type, 1); }
	public ItemStack(Material type, int iAmount) { this.type = type; this.iAmount = iAmount; }
	public Material getType() { return type; }
	public int getAmount() { return iAmount; }
	public void setAmount(int iAmount) { this.iAmount = iAmount; }
	/**
	 * Returns the stack's own meta; Bukkit returns a copy that takes effect only through
	 * setItemMeta.
	 */
	public ItemMeta getItemMeta() { return itemMeta; }
	public void setItemMeta(ItemMeta itemMeta) { this.itemMeta = itemMeta; }
	public void addUnsafeEnchantment(Enchantment enchantment, int iLevel) { this.enchantment = enchantment; }
	public String toString() { return iAmount + " " + type + (enchantment == null ? "" : " (enchanted)") + " " + itemMeta; }
}
