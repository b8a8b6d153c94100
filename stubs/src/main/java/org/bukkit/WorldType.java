// Stand-in for Bukkit's WorldType.
package org.bukkit;

public enum WorldType {
	/**
	 * Only FLAT exists here; Bukkit also has NORMAL and others.
	 */
	FLAT
}
