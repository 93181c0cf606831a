// Stand-in for an inventory: slots of item stacks.
package org.bukkit.inventory;

public class Inventory {
	public final String title;
	private final ItemStack[] a_item;

	public Inventory(int iSize, String title) { this.title = title; a_item = new ItemStack[iSize]; }
	public void setItem(int iSlot, ItemStack item) { a_item[iSlot] = item; }
	public ItemStack[] getContents() { return a_item.clone(); }

	/**
	 * Unlike Bukkit, no merging into like stacks or splitting at the stack limit.
	 */
	public void addItem(ItemStack item) {
		int i = 0;
		while (a_item[i] != null)
			i++;
		a_item[i] = new ItemStack(item.getType(), item.getAmount());
	}

	public void removeItem(ItemStack item) {
		int iLeft = item.getAmount();
		for (int i = 0; i < a_item.length && iLeft > 0; i++) {
			if (a_item[i] != null && a_item[i].getType() == item.getType()) {
				int iMove = Math.min(iLeft, a_item[i].getAmount());
				a_item[i].setAmount(a_item[i].getAmount() - iMove);
				iLeft -= iMove;
				if (a_item[i].getAmount() == 0)
					a_item[i] = null;
			}
		}
	}
}
