// Stand-in for Vault's Chat provider.
package net.milkbowl.vault.chat;

public class Chat {
}
