// Stand-in for Bukkit's static server access.
package org.bukkit;

public class Bukkit {
	private static Server server;

	public static Server getServer() { return server; }
	public static void setServer(Server newServer) { server = newServer; }
}
