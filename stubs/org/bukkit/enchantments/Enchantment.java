// Stand-in for Bukkit's enchantments, only the one the plug-in uses.
package org.bukkit.enchantments;

public enum Enchantment { SILK_TOUCH }
