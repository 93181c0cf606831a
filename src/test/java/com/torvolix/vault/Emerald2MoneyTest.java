/*
 * Drives the plug-in through the stub server. Before each test, Steve holds 100 money and 20
 * emeralds, the economy is registered and the plug-in is loaded into a temporary folder. The
 * expected balances follow the default prices, buy 10 and sell 8, and two tests overwrite
 * config.yml mid-test to show that prices are read afresh.
 */
package com.torvolix.vault;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.*;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class Emerald2MoneyTest {
	Server server = new Server();
	Economy economy = new Economy();
	Player player = new Player("Steve");
	Emerald2Money plugin;

	@BeforeEach
	void start(@TempDir File pluginsFolder) throws Exception {
		Bukkit.setServer(server);
		economy.depositPlayer(player, 100);
		player.getInventory().addItem(new ItemStack(Material.EMERALD, 20));
		// Registered before load, because onEnable looks the economy up at once.
		server.getServicesManager().register(Economy.class, economy);
		plugin = (Emerald2Money) JavaPlugin.load(server, pluginsFolder);
	}

	boolean refused(String sLine) {
		server.dispatchCommand(player, sLine);
		// Judges only the latest message, so each command must reply or the previous line is
		// judged again.
		return player.messages.get(player.messages.size() - 1).startsWith("§4");
	}

	void assertHas(double dMoney, int iEmerald) {
		assertEquals(dMoney, economy.getBalance(player));
		assertEquals(iEmerald, plugin.getNumberOfEmeraldInfo(player));
	}

	@Test
	void tabCompletes() {
		PluginCommand command = server.getPluginCommand("e2m");
		assertEquals(List.of("1", "5", "10", "15"), command.getTabCompleter().onTabComplete(player, command, "e2m", new String[] {"sell", ""}));
	}

	@Test
	void helpListsAndSearches() {
		server.dispatchCommand(player, "e2m");
		server.dispatchCommand(player, "e2m help sell");
		assertEquals(4, player.messages.stream().filter(s -> s.contains("/emerald2money ")).count());
		assertTrue(player.messages.get(10).contains("sell 1"));
		server.dispatchCommand(player, "e2m help zzz");
		assertTrue(player.messages.contains("§4Sorry but nothing was found!"));
	}

	@Test
	void buy() throws Exception {
		assertFalse(refused("e2m buy 5"));
		assertTrue(refused("e2m buy 100"));
		assertTrue(refused("e2m buy abc"));
		assertHas(50, 25);
		Files.writeString(new File(plugin.getDataFolder(), "config.yml").toPath(), "buy: 0\nsell: 8");
		assertTrue(refused("e2m buy"));
		// No amount sells 1 at the new price of 8, giving 58 money and 24 emeralds.
		assertFalse(refused("e2m sell"));
		assertHas(58, 24);
	}

	@Test
	void sell() {
		// Selling 3 at 8 adds 24; 99 exceeds the 20 held and -2 is below 1.
		assertFalse(refused("e2m sell 3"));
		assertTrue(refused("e2m sell 99"));
		assertTrue(refused("e2m sell -2"));
		assertHas(124, 17);
	}

	@Test
	void exchangeScreen() throws Exception {
		server.dispatchCommand(player, "e2m exchange");
		// Slot 10 is the buy-5 button, so its label shows the cost 5 × 10 = 50.0.
		assertTrue(player.getOpenInventory().getTopInventory().getContents()[10].toString().contains("cost 50.0"));
		InventoryClickEvent event = new InventoryClickEvent(player, 10);
		server.getPluginManager().callEvent(event);
		assertTrue(event.isCancelled());
		assertHas(50, 25);
		Files.writeString(new File(plugin.getDataFolder(), "config.yml").toPath(), "buy: 10\nsell: 0");
		// With sell at 0, opening the exchange screen must end in a §4 refusal.
		assertTrue(refused("e2m exchange"));
	}
}
