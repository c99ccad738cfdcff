// Bukkit API stand-in
package org.bukkit.block;

import org.bukkit.*;

public class Block {
	final World world;
	public final int x, y, z;
	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}
	public Material getType() {
		Material m = world.blocks.get(toString());
		return m == null ? Material.AIR : m;
	}
	public void setType(Material m) {
		Material old = getType();
		world.blocks.put(toString(), m);
		if (old != m) {
			System.out.println("block " + this + " " + old + " -> " + m);
		}
	}
	public int getTypeId() {
		return getType().id;
	}
	public void setTypeId(int id) {
		for (Material m : Material.values()) {
			if (m.id == id) {
				setType(m);
			}
		}
	}
	public Block getRelative(BlockFace f) {
		return world.getBlockAt(x + f.x, y + f.y, z + f.z);
	}
	public Location getLocation() {
		return new Location(world, x, y, z);
	}
	/**
	 * Only sets AIR; Bukkit also drops the block's items.
	 */
	public void breakNaturally() {
		setType(Material.AIR);
	}
	public String toString() {
		return x + " " + y + " " + z;
	}
}
