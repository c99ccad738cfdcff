// Bukkit API stand-in
package org.bukkit;

/**
 * Only a few materials exist here, unlike Bukkit's full list, and the id is a public field rather
 * than read through getId().
 */
public enum Material {
	AIR(0), STONE(1), DIRT(3), COBBLESTONE(4), WOOD(5), LOG(17), LEAVES(18), GLASS(20), WOOD_STAIRS(53), THIN_GLASS(102), LEAVES_2(161), LOG_2(162), STICK(280);
	public final int id;
	Material(int id) {
		this.id = id;
	}
}
