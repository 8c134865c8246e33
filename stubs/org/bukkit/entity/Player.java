// Stand-in for Bukkit's Player: what it is sent prints on the console with its name.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {
	String name;
	ItemStack itemInHand;

	public Player(String name, ItemStack itemInHand) {
		this.name = name;
		this.itemInHand = itemInHand;
	}

	public String getName() {
		return name;
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public void sendMessage(String message) {
		System.out.println(name + ": " + message);
	}
}
