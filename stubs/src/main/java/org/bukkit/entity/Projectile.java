// Stand-in for Bukkit's Projectile: a snowball a player threw and the point where it lands.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Projectile {
	private final Player shooter;
	private final Location location;

	public Projectile(Player shooter, Location location) {
		this.shooter = shooter;
		this.location = location;
	}

	public EntityType getType() {
		return EntityType.SNOWBALL;
	}

	public Object getShooter() {
		return shooter;
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}
}
