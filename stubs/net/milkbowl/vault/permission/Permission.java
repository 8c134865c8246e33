// Stand-in for Vault's Permission provider.
package net.milkbowl.vault.permission;

public class Permission {
}
