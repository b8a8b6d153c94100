// Stand-in for Bukkit's Chunk: only whether it is loaded.
package org.bukkit;

public class Chunk {
	private boolean loaded;

	public boolean isLoaded() {
		return loaded;
	}

	public void load() {
		loaded = true;
	}
}
