// Stand-in for Bukkit's Player: where it is, its level, exp, game mode and inventory; messages to it are printed.
package org.bukkit.entity;

import java.util.Map;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
	private final String name;
	private final Map<String, Map<String, Object>> permissions;
	private final PlayerInventory inventory = new PlayerInventory();
	private Location location;
	private boolean op;
	private float exp;
	private int level;
	private double health = 20;
	private int foodLevel = 20;
	private GameMode gameMode;

	public Player(String name, Location location, Map<String, Map<String, Object>> permissions) {
		this.name = name;
		this.location = location;
		this.permissions = permissions;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	// A permission follows its plugin.yml default (true, false, op, not op); an undeclared one is an operator's.
	public boolean hasPermission(String permission) {
		// Permission children and attachments granted by plug-ins are not considered, unlike
		// Bukkit.
		Map<String, Object> declared = permissions == null ? null : permissions.get(permission);
		Object value = declared == null ? null : declared.get("default");
		String given = value == null ? "op" : value.toString();
		return given.equals("true") || given.equals("op") && op || given.equals("not op") && !op;
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public void teleport(Location location) {
		// No PlayerTeleportEvent is fired and nothing is returned, whereas Bukkit fires the event
		// and returns a boolean.
		this.location = location;
	}

	public float getExp() {
		return exp;
	}

	public void setExp(float exp) {
		this.exp = exp;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setHealth(double health) {
		this.health = health;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	@Override
	public String toString() {
		return name + ": " + location + ", level " + level + ", exp " + exp + ", " + gameMode + ", " + inventory;
	}
}
