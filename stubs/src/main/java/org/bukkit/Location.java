// Bukkit API stand-in
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.util.Vector;

public class Location {
	public World world;
	public double x, y, z;
	/**
	 * Bukkit derives the direction from yaw and pitch; here it is a stored vector.
	 */
	public Vector direction = new Vector(0, 0, 1);
	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}
	public Location add(double x, double y, double z) {
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}
	public Location subtract(double x, double y, double z) {
		return add(-x, -y, -z);
	}
	public Vector getDirection() {
		return new Vector(direction.x, direction.y, direction.z);
	}
	public Block getBlock() {
		return world.getBlockAt((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}
	public Location clone() {
		Location l = new Location(world, x, y, z);
		l.direction = getDirection();
		return l;
	}
	public String toString() {
		return x + " " + y + " " + z;
	}
}
