// Bukkit API stand-in
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public class PlayerInventory {
	final Player owner;
	public ItemStack hand = new ItemStack(Material.AIR);
	public PlayerInventory(Player owner) {
		this.owner = owner;
	}
	public void clear() {
		hand = new ItemStack(Material.AIR);
		// Bukkit prints nothing on clear, while this stub resets only the hand and prints a line.
		System.out.println("inventory of " + owner + " cleared");
	}
}
