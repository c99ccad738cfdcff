// Bukkit API stand-in
package org.bukkit.entity;

public class LivingEntity extends Entity {
	/**
	 * Bukkit throws on negative health; here any value up to zero kills.
	 */
	public void setHealth(double health) {
		if (health <= 0) {
			leave("died");
		}
	}
	public void shootArrow() {
		getWorld().spawn(getLocation(), EntityType.ARROW);
	}
}
