// Stand-in for Bukkit's WorldCreator: the settings of a world to create.
package org.bukkit;

/**
 * Only the name reaches Server.createWorld; the other settings are stored and ignored.
 */
public class WorldCreator {
	private final String name;
	private World.Environment environment = World.Environment.NORMAL;
	private WorldType type;
	private boolean generateStructures = true;

	public WorldCreator(String name) {
		this.name = name;
	}

	public String name() {
		return name;
	}

	public WorldCreator environment(World.Environment environment) {
		this.environment = environment;
		return this;
	}

	public WorldCreator type(WorldType type) {
		this.type = type;
		return this;
	}

	public WorldCreator generateStructures(boolean generateStructures) {
		this.generateStructures = generateStructures;
		return this;
	}
}
