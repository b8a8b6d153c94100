// Stand-in for Bukkit's Block: a material and its data byte.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {
	Material type = Material.AIR;
	byte data;

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}

	public void setData(byte data) {
		this.data = data;
	}

	public BlockState getState() {
		return new BlockState(this);
	}
}
