// Stand-in for Bukkit's BlockState: a snapshot of a block that update() writes back.
package org.bukkit.block;

import org.bukkit.Material;

public class BlockState {
	private final Block block;
	private final Material type;
	private final byte data;

	BlockState(Block block) {
		this.block = block;
		type = block.type;
		data = block.data;
	}

	public void update() {
		update(false);
	}

	public void update(boolean force) {
		if (force || block.type == type) {
			block.type = type;
			block.data = data;
		}
	}
}
