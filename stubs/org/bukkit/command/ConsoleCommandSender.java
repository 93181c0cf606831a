// Stand-in for the server's console, which prints to standard output.
package org.bukkit.command;

public class ConsoleCommandSender implements CommandSender {
	public void sendMessage(String sMessage) { System.out.println(sMessage); }
}
