// Bukkit API stand-in
package org.bukkit;

import java.util.*;

import org.bukkit.block.Block;
import org.bukkit.entity.*;

public class World {
	public final Map<String, Material> blocks = new HashMap<>();
	public final List<Entity> entities = new ArrayList<>();
	int count;
	public Block getBlockAt(int x, int y, int z) {
		return new Block(this, x, y, z);
	}
	/**
	 * Only prints here; Bukkit spawns a lightning strike, and its explosions also break blocks.
	 */
	public void strikeLightning(Location l) {
		System.out.println("lightning at " + l);
	}
	public void createExplosion(Location l, float power) {
		System.out.println("explosion of power " + power + " at " + l);
	}
	public Entity spawn(Location l, EntityType type) {
		Entity e;
		try {
			e = type.kind.newInstance();
		} catch (ReflectiveOperationException x) {
			throw new RuntimeException(x);
		}
		e.id = ++count;
		e.type = type;
		e.location = l.clone();
		entities.add(e);
		System.out.println("spawned #" + e.id + " " + type + " at " + l);
		return e;
	}
	public <T extends Entity> T spawn(Location l, Class<T> kind) {
		for (EntityType t : EntityType.values()) {
			if (t.kind == kind) {
				return kind.cast(spawn(l, t));
			}
		}
		return null;
	}
}
