// Stand-in for Bukkit's World: blocks kept in memory by whole coordinates, AIR where nothing was set.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
	public enum Environment {
		NORMAL
	}

	private final String name;
	private final Map<String, Block> blocks = new HashMap<>();
	private final Map<String, Chunk> chunks = new HashMap<>();
	private int spawnX, spawnY, spawnZ;
	/**
	 * Time, weather, difficulty and monster limit are only stored; no getter reads them back,
	 * unlike Bukkit's getTime, hasStorm, isThundering, getDifficulty and getMonsterSpawnLimit.
	 */
	private long time;
	private boolean storm, thundering;
	private Difficulty difficulty;
	private int monsterSpawnLimit = -1;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(Location l) {
		String key = (int) Math.floor(l.getX()) + " " + (int) Math.floor(l.getY()) + " " + (int) Math.floor(l.getZ());
		return blocks.computeIfAbsent(key, k -> new Block());
	}

	public Chunk getChunkAt(Location l) {
		return chunks.computeIfAbsent(((int) Math.floor(l.getX()) >> 4) + " " + ((int) Math.floor(l.getZ()) >> 4), k -> new Chunk());
	}

	public void setSpawnLocation(int x, int y, int z) {
		spawnX = x;
		spawnY = y;
		spawnZ = z;
	}

	public Location getSpawnLocation() {
		return new Location(this, spawnX, spawnY, spawnZ);
	}

	public void setTime(long time) {
		this.time = time;
	}

	public void setStorm(boolean storm) {
		this.storm = storm;
	}

	public void setThundering(boolean thundering) {
		this.thundering = thundering;
	}

	public void setDifficulty(Difficulty difficulty) {
		this.difficulty = difficulty;
	}

	public void setMonsterSpawnLimit(int limit) {
		monsterSpawnLimit = limit;
	}

	// Worlds live in memory for the server's run: there is nothing to write.
	public void save() {
	}
}
