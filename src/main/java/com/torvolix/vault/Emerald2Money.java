/*
 * Lets players trade emeralds for Vault money, either with the emerald2money command or by
 * clicking a screen that GuiCMD opens. onEnable fetches the Economy provider once, and every trade
 * uses it. buyEmerald and sellEmerald take their price from config.yml on each trade. They refuse
 * when the price is below 1 or the player lacks money or emeralds, and only then move money and
 * items. onInventoryClick maps fixed slots of the plug-in's screens to such trades.
 */
package com.torvolix.vault;

import java.io.File;
import java.io.IOException;
import java.util.logging.Logger;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in: emeralds for the server's money, through Vault.
 */
public class Emerald2Money extends JavaPlugin implements Listener {

	public static final Logger LOG = Logger.getLogger("Minecraft");

	private Economy economy;

	@Override
	public void onEnable() {
		// getRegistration gives null when no economy is registered, so Vault's provider must be in
		// place before this plug-in is enabled.
		economy = getServer().getServicesManager().getRegistration(Economy.class).getProvider();
		// Writes the bundled config.yml only if none exists, so getPrice finds a file.
		saveDefaultConfig();
		getCommand("emerald2money").setTabCompleter(new Emerald2MoneyCompleter());
		getServer().getPluginManager().registerEvents(this, this);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String sLabel, String[] args) {
		String sAction = args.length > 0 ? args[0].toLowerCase() : "help";
		switch (sAction) {
			case "buy":
			case "sell":
				if (!(sender instanceof Player)) {
					LOG.warning("Only player can use this function");
					return true;
				}
				// No amount counts as 1.
				int iCount = 1;
				try {
					if (args.length > 1)
						iCount = Integer.parseInt(args[1]);
				} catch (NumberFormatException e) {
					iCount = 0;
				}
				// args[1] exists here, since a count below 1 only comes from a second word; buy
				// abc gives 0 and the reply names abc.
				if (iCount < 1) {
					sender.sendMessage("§4" + args[1] + " is not a valid amount");
				} else if (sAction.equals("buy")) {
					buyEmerald((Player) sender, iCount);
				} else {
					sellEmerald((Player) sender, iCount);
				}
				return true;
			case "exchange":
				try {
					new GuiCMD(this, sender, "exchange", getDataFolder());
				} catch (IOException e) {
					e.printStackTrace();
				}
				return true;
			default:
				// Another first word shows page 1. "help N" shows page N, and "help WORD" searches.
				int iPage = 1;
				String sSearch = "";
				// help 2 shows page 2, help sell searches for sell, and foo 2 ignores the 2 and
				// shows page 1.
				if (sAction.equals("help") && args.length > 1) {
					try {
						iPage = Integer.parseInt(args[1]);
					} catch (NumberFormatException e) {
						sSearch = args[1];
					}
				}
				HelperInChat helperInChat = new HelperInChat(iPage, "§a[Emerald2Money] ", sender);
				helperInChat.searchByType(sSearch);
				helperInChat.renderHelp(sender);
				return true;
		}
	}

	/** Every click in one of this plug-in's screens is cancelled, so no item leaves it. */
	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
		// Without this title check, clicks in every other screen would be cancelled and could
		// start trades.
		if (!event.getView().getTitle().startsWith("Emerald2Money: "))
			return;
		event.setCancelled(true);
		Player player = (Player) event.getWhoClicked();
		// Raw slots count from the top screen's first slot, so these numbers must match where
		// GuiCMD places its buttons.
		switch (event.getRawSlot()) {
			case 9: buyEmerald(player, 1); break;
			case 10: buyEmerald(player, 5); break;
			case 11: buyEmerald(player, 10); break;
			case 15: sellEmerald(player, 1); break;
			case 16: sellEmerald(player, 5); break;
			case 17: sellEmerald(player, 10); break;
			// With no emeralds and selling enabled, a count of 0 passes the check and sells
			// nothing.
			case 25: sellEmerald(player, getNumberOfEmeraldInfo(player)); break;
		}
	}

	public void buyEmerald(Player player, int iCount) {
		int iPrice = getPrice("buy");
		// Multiplying in double avoids int overflow: 100000 emeralds at 50000 each is 5000000000.
		double dCost = iCount * (double) iPrice;
		if (iPrice < 1) {
			player.sendMessage("§4Sorry but buy is not enabled");
		} else if (!economy.has(player, dCost)) {
			player.sendMessage("§4Sorry but you can't pay " + economy.format(dCost) + ". bal: " + getPlayerBalance(player));
		} else {
			// Money moves only after has() passed: at price 10 with 100 held, buy 5 leaves 50,
			// while buy 100 changes nothing.
			economy.withdrawPlayer(player, dCost);
			player.getInventory().addItem(new ItemStack(Material.EMERALD, iCount));
			player.sendMessage("§2You bought " + iCount + " emerald for " + economy.format(dCost) + ". bal: §3" + getPlayerBalance(player));
		}
	}

	public void sellEmerald(Player player, int iCount) {
		int iPrice = getPrice("sell");
		double dGain = iCount * (double) iPrice;
		if (iPrice < 1) {
			player.sendMessage("§4Sorry but sell is not enabled");
		} else if (getNumberOfEmeraldInfo(player) < iCount) {
			player.sendMessage("§4Sorry but you don't have " + iCount + " emerald");
		} else {
			player.getInventory().removeItem(new ItemStack(Material.EMERALD, iCount));
			economy.depositPlayer(player, dGain);
			player.sendMessage("§2You sold " + iCount + " emerald for " + economy.format(dGain) + ". bal: §3" + getPlayerBalance(player));
		}
	}

	/** Read at each use from the file that GuiCMD reads; 0 if it can't be read. */
	private int getPrice(String sName) {
		// A new configuration per call means edits to config.yml apply on the next trade; a
		// missing key also gives 0, which counts as disabled.
		FileConfiguration config = new YamlConfiguration();
		try {
			config.load(new File(getDataFolder(), "config.yml"));
		} catch (IOException | InvalidConfigurationException e) {
			e.printStackTrace();
		}
		return config.getInt(sName);
	}

	public String getPlayerBalance(Player player) {
		return economy.format(economy.getBalance(player));
	}

	public int getNumberOfEmeraldInfo(Player player) {
		int iEmerald = 0;
		for (ItemStack item : player.getInventory().getContents()) {
			if (item != null && item.getType() == Material.EMERALD)
				iEmerald += item.getAmount();
		}
		return iEmerald;
	}
}
