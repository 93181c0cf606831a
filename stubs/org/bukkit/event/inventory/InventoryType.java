// Stand-in for Bukkit's screen types, only the one the plug-in uses.
package org.bukkit.event.inventory;

public enum InventoryType { CHEST }
