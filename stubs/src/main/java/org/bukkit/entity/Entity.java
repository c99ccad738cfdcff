// Bukkit API stand-in
package org.bukkit.entity;

import java.util.*;

import org.bukkit.*;
import org.bukkit.util.Vector;

public class Entity {
	public int id;
	public EntityType type;
	public Location location;
	public EntityType getType() {
		return type;
	}
	public Location getLocation() {
		return location.clone();
	}
	public World getWorld() {
		return location.world;
	}
	public void remove() {
		leave("removed");
	}
	void leave(String how) {
		getWorld().entities.remove(this);
		System.out.println(this + " " + how);
	}
	public void teleport(Location l) {
		location = l.clone();
		System.out.println(this + " teleported to " + l);
	}
	/**
	 * Only prints; unlike Bukkit, the entity's motion is not changed.
	 */
	public void setVelocity(Vector v) {
		System.out.println("velocity of " + this + ": " + v);
	}
	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> near = new ArrayList<>();
		for (Entity e : getWorld().entities) {
			Location l = e.location;
			if (e != this && Math.abs(l.x - location.x) <= x && Math.abs(l.y - location.y) <= y && Math.abs(l.z - location.z) <= z) {
				near.add(e);
			}
		}
		return near;
	}
	public void setCustomName(String name) {
		System.out.println(this + " named " + name);
	}
	/**
	 * Does nothing here; Bukkit shows or hides the custom name.
	 */
	public void setCustomNameVisible(boolean visible) {
	}
	public String toString() {
		return "#" + id + " " + type;
	}
}
