// Stand-in for Vault's Economy: balances kept in memory; a withdrawal succeeds only when the balance covers it.
package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;

public class Economy {
	Map<String, Double> balances = new HashMap<>();

	public EconomyResponse depositPlayer(String name, double amount) {
		balances.put(name, balances.getOrDefault(name, 0.0) + amount);
		return new EconomyResponse(true);
	}

	public EconomyResponse withdrawPlayer(String name, double amount) {
		return balances.getOrDefault(name, 0.0) < amount ? new EconomyResponse(false) : depositPlayer(name, -amount);
	}
}
