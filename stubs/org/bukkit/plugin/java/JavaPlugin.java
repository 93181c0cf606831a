// Stand-in for Bukkit's plug-in base class, which also loads a plug-in as a server does.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private Server server;
	private File dataFolder;

	/** Reads plugin.yml from the class path, creates its main class with its commands, and enables it. */
	public static JavaPlugin load(Server server, File pluginsFolder) throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.server = server;
		plugin.dataFolder = new File(pluginsFolder, (String) description.get("name"));
		Map<String, Map<String, List<String>>> commands = (Map<String, Map<String, List<String>>>) description.get("commands");
		commands.forEach((sName, properties) -> {
			PluginCommand command = new PluginCommand(sName, plugin);
			server.commands.put(sName, command);
			for (String sAlias : properties.getOrDefault("aliases", List.of()))
				server.commands.put(sAlias, command);
		});
		plugin.onEnable();
		return plugin;
	}

	public void onEnable() {}
	public Server getServer() { return server; }
	public File getDataFolder() { return dataFolder; }
	/**
	 * Returns whichever command holds the name; Bukkit's getCommand returns null for commands
	 * owned by other plug-ins.
	 */
	public PluginCommand getCommand(String sName) { return server.getPluginCommand(sName); }
	public boolean onCommand(CommandSender sender, Command command, String sLabel, String[] args) { return false; }

	public void saveDefaultConfig() {
		File configFile = new File(dataFolder, "config.yml");
		if (configFile.exists())
			return;
		try {
			dataFolder.mkdirs();
			Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
		} catch (IOException e) {
			// Bukkit's saveResource logs a write failure instead of throwing.
			throw new UncheckedIOException(e);
		}
	}
}
