// Stand-in for Bukkit's item types, only those the plug-in uses.
package org.bukkit;

public enum Material { BLACK_CARPET, EMERALD, GOLD_NUGGET, GOLD_INGOT }
