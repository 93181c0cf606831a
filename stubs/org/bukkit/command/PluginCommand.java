// Stand-in for Bukkit's command that belongs to a plug-in.
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

public class PluginCommand extends Command {
	private final JavaPlugin plugin;
	private TabCompleter tabCompleter;

	/**
	 * Public here; Bukkit's PluginCommand constructor is protected.
	 */
	public PluginCommand(String sName, JavaPlugin plugin) { super(sName); this.plugin = plugin; }
	public JavaPlugin getPlugin() { return plugin; }
	public TabCompleter getTabCompleter() { return tabCompleter; }
	public void setTabCompleter(TabCompleter tabCompleter) { this.tabCompleter = tabCompleter; }
}
