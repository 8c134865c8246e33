// Stand-in for Vault's EconomyResponse: whether a transaction succeeded.
package net.milkbowl.vault.economy;

public class EconomyResponse {
	boolean success;

	public EconomyResponse(boolean success) {
		this.success = success;
	}

	public boolean transactionSuccess() {
		return success;
	}
}
