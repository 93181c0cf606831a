// Stand-in for Bukkit's command.
package org.bukkit.command;

public class Command {
	private final String sName;

	public Command(String sName) { this.sName = sName; }
	public String getName() { return sName; }
}
