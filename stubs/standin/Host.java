// Stand-in for a server's start: one player, Vault's economy and the plug-in, driven from standard input.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Host {
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		Bukkit.setServer(server);
		Player player = new Player(args[0]);
		Economy economy = new Economy();
		economy.depositPlayer(player, Double.parseDouble(args[1]));
		player.getInventory().addItem(new ItemStack(Material.EMERALD, Integer.parseInt(args[2])));
		server.getServicesManager().register(Economy.class, economy);
		JavaPlugin.load(server, new File("plugins"));
		ConsoleCommandSender console = new ConsoleCommandSender();
		BufferedReader reader = new BufferedReader(new InputStreamReader(System.in));
		for (String sLine = reader.readLine(); sLine != null; sLine = reader.readLine()) {
			if (sLine.startsWith("tab /")) {
				String[] a_sWord = sLine.substring(5).split(" ", -1);
				PluginCommand command = server.getPluginCommand(a_sWord[0]);
				// A command with no completer prints null here; Bukkit would fall back to
				// suggesting online player names.
				System.out.println(command == null || command.getTabCompleter() == null ? null
						: command.getTabCompleter().onTabComplete(player, command, a_sWord[0], Arrays.copyOfRange(a_sWord, 1, a_sWord.length)));
			} else if (sLine.startsWith("click ")) {
				InventoryClickEvent event = new InventoryClickEvent(player, Integer.parseInt(sLine.substring(6).trim()));
				server.getPluginManager().callEvent(event);
				System.out.println("click " + event.getRawSlot() + (event.isCancelled() ? " cancelled" : " not cancelled"));
			} else if (sLine.startsWith("/")) {
				server.dispatchCommand(player, sLine.substring(1));
			} else if (!sLine.isBlank()) {
				server.dispatchCommand(console, sLine);
			}
		}
	}
}
