// Stand-in for Bukkit's ItemStack: an item by its id.
package org.bukkit.inventory;

public class ItemStack {
	int typeId;

	public ItemStack(int typeId) {
		this.typeId = typeId;
	}

	public int getTypeId() {
		return typeId;
	}
}
