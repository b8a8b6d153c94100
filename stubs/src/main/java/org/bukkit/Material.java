// Stand-in for Bukkit's Material: the materials the plug-in and its arena.yml name.
package org.bukkit;

public enum Material {
	/**
	 * There are only four materials, so any other name gives null here.
	 */
	AIR, SNOW_BALL, STAINED_CLAY, HARD_CLAY;

	public static Material getMaterial(String name) {
		for (Material material : values()) {
			if (material.name().equals(name)) {
				return material;
			}
		}
		return null;
	}
}
