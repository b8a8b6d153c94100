// Stand-in for Bukkit's ChatColor: each colour turns into its §x code in strings.
package org.bukkit;

public enum ChatColor {
	/**
	 * There are only six colours here, while Bukkit has more.
	 */
	AQUA('b'), GREEN('a'), GOLD('6'), RED('c'), YELLOW('e'), WHITE('f');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
