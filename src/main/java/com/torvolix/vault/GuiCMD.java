/*
 * Builds and opens a chest menu where a player trades emeralds for money and back, with rates read
 * from config.yml in the given folder. The constructor does all the work: it loads the buy and
 * sell rates, asks the plugin for the player's balance and emerald count, and fills every slot
 * with filler carpet. It then overwrites chosen slots with labelled emerald and gold items. Only
 * the exchange type is built; any other type logs a warning and opens nothing.
 */
package com.torvolix.vault;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GuiCMD {

	/**
	 * Shorthand that always adds the enchantment glow.
	 */
	private void placeItem(Inventory worldGui, int position, Material material, String displayName, ArrayList<String> lore, int amount) {
		this.placeItem(worldGui, position, material, displayName, lore, amount,true);
	}

	private void placeItem(Inventory worldGui, int position, Material material, String displayName, ArrayList<String> lore, int amount,boolean bEnchanted) {
		ItemStack item = new ItemStack(material);
		item.setAmount(amount);
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setLore(lore);
		itemMeta.setDisplayName(displayName);
		item.setItemMeta(itemMeta);
		if (bEnchanted) {
			// The unsafe variant is needed because level 5 exceeds Silk Touch's normal maximum.
			item.addUnsafeEnchantment(Enchantment.SILK_TOUCH, 5);
		}
		worldGui.setItem(position, item);
	}

	private void placeVoidItems(Inventory worldGui) {
		ArrayList<String> lore = new ArrayList<String>();
		// Slots 0 to 26 are all 27 slots of a default chest, so no slot is left empty before the
		// real items go in.
		for (int i = 0; i <= 26; i++) {
			this.placeItem(worldGui, i, Material.BLACK_CARPET, "!!!", lore, 1,false);
		}
	}
	
	public GuiCMD(Emerald2Money thisPlugin, CommandSender sender,String sGuiType,File file) throws IOException {

		File configf = new File(file, "config.yml");
		FileConfiguration config = new YamlConfiguration();
		try {
			// If loading fails, the error is only printed and the method goes on. The rates read
			// next then fall back to Bukkit's default of 0 for absent keys.
			config.load(configf);
		} catch (IOException | InvalidConfigurationException e) {
			e.printStackTrace();
		}
		// Rates are read as whole numbers and widened to double. A buy rate of 3 therefore shows
		// as "cost 15.0" for five emeralds.
		double iBuyCost = config.getInt("buy");
		double iSellCost = config.getInt("sell");
		Player player = null;
		if (sender instanceof Player) {
			player = (Player) sender;
		}
		if (player == null) {
			Emerald2Money.LOG.warning("Only player can use this function");
			return;
		}
		String playerBal = thisPlugin.getPlayerBalance(player);
		int iEmerald = thisPlugin.getNumberOfEmeraldInfo(player);

		Inventory worldGui = Bukkit.getServer().createInventory(player, InventoryType.CHEST, "Emerald2Money: " + sGuiType);

		// Fill every slot with carpet before placing the real items
		this.placeVoidItems(worldGui);
		
		switch (sGuiType.toLowerCase()) {
			case "exchange":
				// A rate below 1 on either side disables the whole menu, not just that half.
				if (iBuyCost < 1 || iSellCost < 1)
				{
					player.sendMessage("§4Sorry but it seems that no exchange was enabled. Buy or sell are equal to 0");
					return;
				}
				ArrayList<String> lore = new ArrayList<String>();
				lore.add("§2§cClick emerald to exchange");
				lore.add("§2bal: §3" + playerBal);
				this.placeItem(worldGui, 1, Material.EMERALD, "§2Buy §aEmerald.", lore, 1);


				lore = new ArrayList<String>();
				lore.add("§3§cMoney->Emerald");
				lore.add("1 emerald");
				// Each entry below rewrites the second and third lore lines of this list before
				// placing it, so one list serves the 1, 5 and 10 stacks.
				lore.add("E2M" + "§klol");
				Material material = Material.EMERALD;

				int iAmount = 1;
				lore.set(1, iAmount + " emerald");
				lore.set(2, "cost " + iAmount * iBuyCost);
				// Slots 9 to 11 start the middle row. The stack size equals the amount, so the
				// item count displays it.
				this.placeItem(worldGui, 9, material, "§aBuy §2" + iAmount + " §aEmerald.", lore, iAmount);

				iAmount = 5;
				lore.set(1, iAmount + " emerald");
				lore.set(2, "cost " + iAmount * iBuyCost);
				this.placeItem(worldGui, 10, material, "§aBuy §2" + iAmount + " §aEmerald.", lore, iAmount);

				iAmount = 10;
				lore.set(1, iAmount + " emerald");
				lore.set(2, "cost " + iAmount * iBuyCost);
				this.placeItem(worldGui, 11, material, "§aBuy §2" + iAmount + " §aEmerald.", lore, iAmount);

				lore = new ArrayList<String>();
				lore.add("§2§cClick nugget to exchange");
				lore.add("§2Emerald on you: §3" + iEmerald);
				material = Material.GOLD_NUGGET;
				this.placeItem(worldGui, 7, material, "§2Sell §aEmerald.", lore,1);

				lore = new ArrayList<String>();
				lore.add("§3§cEmerald->money");
				lore.add("1 emerald");
				lore.add("E2M" + "§klol");

				iAmount = 1;
				lore.set(1, iAmount + " emerald");
				lore.set(2, "receive " + iAmount * iSellCost);
				this.placeItem(worldGui, 15, material, "§aSell §2" + iAmount + " §aEmerald.", lore, iAmount);

				iAmount = 5;
				lore.set(1, iAmount + " emerald");
				lore.set(2, "receive " + iAmount * iSellCost);
				this.placeItem(worldGui, 16, material, "§aSell §2" + iAmount + " §aEmerald.", lore, iAmount);

				iAmount = 10;
				lore.set(1, iAmount + " emerald");
				lore.set(2, "receive " + iAmount * iSellCost);
				this.placeItem(worldGui, 17, material, "§aSell §2" + iAmount + " §aEmerald.", lore, iAmount);

				material = Material.GOLD_INGOT;
				lore.set(1, iEmerald + " emerald");
				lore.set(2, "receive " + iEmerald * iSellCost);
				// Slot 25 offers every emerald the player holds at once. The item is a single
				// ingot, and the count shows only in its name and lore.
				this.placeItem(worldGui, 25, material, "§aSell §2" + iEmerald + " §aEmerald.", lore, 1);

				player.openInventory(worldGui);
				break;
			default:
				// The menu is never opened in this branch, so the player sees nothing.
				Emerald2Money.LOG.warning(sGuiType + " is not implemented sorry!");

		}

	}
}
