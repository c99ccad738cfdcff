// Bukkit API stand-in
package org.bukkit.entity;

public enum EntityType {
	/**
	 * ARROW and ZOMBIE map to the generic Entity and LivingEntity classes, where Bukkit gives
	 * Arrow and Zombie.
	 */
	PLAYER(Player.class), ARMOR_STAND(ArmorStand.class), PRIMED_TNT(TNTPrimed.class), ARROW(Entity.class), ZOMBIE(LivingEntity.class);
	public final Class<? extends Entity> kind;
	EntityType(Class<? extends Entity> kind) {
		this.kind = kind;
	}
}
