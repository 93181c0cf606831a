// Stand-in for the Minecraft server: screens, services, events and commands.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

public class Server {
	/** Filled by JavaPlugin.load, by name and alias. */
	public final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final ServicesManager servicesManager = new ServicesManager();
	private final PluginManager pluginManager = new PluginManager();

	/**
	 * Owner and type are ignored and every screen gets 27 slots; Bukkit sizes it by type, 27 for
	 * CHEST.
	 */
	public Inventory createInventory(Player owner, InventoryType type, String sTitle) { return new Inventory(27, sTitle); }
	public ServicesManager getServicesManager() { return servicesManager; }
	public PluginManager getPluginManager() { return pluginManager; }
	public PluginCommand getPluginCommand(String sName) { return commands.get(sName.toLowerCase()); }

	public boolean dispatchCommand(CommandSender sender, String sLine) {
		String[] a_sWord = sLine.split(" ");
		PluginCommand command = getPluginCommand(a_sWord[0]);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		return command.getPlugin().onCommand(sender, command, a_sWord[0], Arrays.copyOfRange(a_sWord, 1, a_sWord.length));
	}
}
