// Bukkit API stand-in
package org.bukkit.util;

public class Vector {
	public double x, y, z;
	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
	public Vector multiply(double f) {
		x *= f;
		y *= f;
		z *= f;
		return this;
	}
	public String toString() {
		// Bukkit joins the parts with commas, while this stub uses spaces.
		return x + " " + y + " " + z;
	}
}
