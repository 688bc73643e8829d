// Stand-in for Vault's EconomyResponse: the outcome of a wallet change.
package net.milkbowl.vault.economy;

public class EconomyResponse {

	public final double amount;
	public final double balance;
	public final boolean success;

	public EconomyResponse(double amount, double balance, boolean success) {
		this.amount = amount;
		this.balance = balance;
		this.success = success;
	}
}
