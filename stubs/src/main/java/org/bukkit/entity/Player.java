// Bukkit API stand-in
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;
import org.bukkit.util.Vector;

public class Player extends LivingEntity implements CommandSender {
	public String name;
	public boolean sneaking;
	final PlayerInventory inventory = new PlayerInventory(this);
	public String getName() {
		return name == null ? "Player" + id : name;
	}
	public void sendMessage(String message) {
		System.out.println("to " + getName() + ": " + message);
	}
	public ItemStack getItemInHand() {
		return inventory.hand;
	}
	public PlayerInventory getInventory() {
		return inventory;
	}
	public boolean isSneaking() {
		return sneaking;
	}
	public void kickPlayer(String reason) {
		leave("kicked: " + reason);
	}
	public void performCommand(String line) {
		Bukkit.server.dispatch(this, line);
	}
	/**
	 * Ignores the transparent set and passes only AIR, unlike Bukkit, which passes every material
	 * the set names.
	 */
	public Block getTargetBlock(Set<Material> transparent, int distance) {
		Location l = getLocation();
		Vector step = l.getDirection().multiply(0.05);
		Block b = l.getBlock();
		for (int i = 0; i < distance * 20 && b.getType() == Material.AIR; i++) {
			b = l.add(step.x, step.y, step.z).getBlock();
		}
		return b;
	}
}
