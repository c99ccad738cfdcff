// Bukkit API stand-in
package org.bukkit.entity;

public class ArmorStand extends LivingEntity {
	boolean visible = true;
	public void setVisible(boolean visible) {
		this.visible = visible;
	}
	public boolean isVisible() {
		return visible;
	}
	/**
	 * Ignored here; Bukkit switches the stand's gravity.
	 */
	public void setGravity(boolean gravity) {
	}
}
