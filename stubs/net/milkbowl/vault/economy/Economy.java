// Stand-in for Vault and the economy plug-in behind it: each player's money, by name.
package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class Economy {
	private final Map<String, Double> balances = new HashMap<String, Double>();

	public double getBalance(Player player) { return balances.getOrDefault(player.getName(), 0.0); }
	public boolean has(Player player, double dAmount) { return getBalance(player) >= dAmount; }
	/**
	 * Vault's withdrawPlayer and depositPlayer return an EconomyResponse; these return nothing.
	 */
	public void withdrawPlayer(Player player, double dAmount) { balances.put(player.getName(), getBalance(player) - dAmount); }
	public void depositPlayer(Player player, double dAmount) { balances.put(player.getName(), getBalance(player) + dAmount); }
	public String format(double dAmount) { return String.format("%.2f", dAmount); }
}
