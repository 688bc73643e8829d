// Stand-in for an economy plugin behind Vault: wallets kept in memory by player UUID.
package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;

public class MemoryEconomy implements Economy {

	private final Map<UUID, Double> wallets = new HashMap<>();

	public double getBalance(Player player) { return wallets.getOrDefault(player.getUniqueId(), 0.0); }

	// Refuses to take more than the wallet holds.
	public EconomyResponse withdrawPlayer(Player player, double amount) {
		boolean success = amount <= getBalance(player);
		if (success) wallets.put(player.getUniqueId(), getBalance(player) - amount);
		return new EconomyResponse(amount, getBalance(player), success);
	}

	public EconomyResponse depositPlayer(Player player, double amount) {
		wallets.put(player.getUniqueId(), getBalance(player) + amount);
		return new EconomyResponse(amount, getBalance(player), true);
	}
}
