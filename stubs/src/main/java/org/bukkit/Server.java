// Stand-in for a Minecraft server running one Bukkit plug-in: worlds, players, scheduler and events in memory,
// driven by console lines (see README). Usage: java -jar bukkit-standin.jar PLUGIN.jar
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * A concrete class with its own main loop, whereas in Bukkit Server is an interface that the
 * server software implements.
 */
public class Server {
	private final Map<String, World> worlds = new HashMap<>();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final PluginManager pluginManager = new PluginManager();
	private final PluginDescriptionFile description;
	private final JavaPlugin plugin;

	private Server(File jar) throws Exception {
		ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader());
		description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description);
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File(args[0]));
		server.plugin.onLoad();
		server.createWorld(new WorldCreator("world"));
		server.plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			try {
				if (!line.trim().isEmpty()) {
					server.handle(line.trim().split("\\s+"));
				}
			} catch (RuntimeException e) {
				e.printStackTrace(System.out);
			}
		}
		server.plugin.onDisable();
	}

	private void handle(String[] w) {
		Player p = w.length > 1 ? players.get(w[1]) : null;
		switch (w[0]) {
		case "login":
			// No PlayerJoinEvent is fired here, unlike Bukkit, which fires one whenever a player
			// joins.
			players.put(w[1], new Player(w[1], getWorld("world").getSpawnLocation(), description.getPermissions()));
			break;
		case "op":
			p.setOp(true);
			break;
		case "move":
			p.teleport(at(p.getWorld(), w));
			pluginManager.callEvent(new PlayerMoveEvent(p));
			break;
		case "throw":
			ItemStack hand = p.getInventory().getItemInHand();
			if (hand == null || hand.getType() != Material.SNOW_BALL) {
				System.out.println(w[1] + " has no snowball in hand");
				break;
			}
			hand.setAmount(hand.getAmount() - 1);
			if (hand.getAmount() == 0) {
				p.getInventory().setItemInHand(null);
			}
			Projectile snowball = new Projectile(p, at(p.getWorld(), w));
			pluginManager.callEvent(new ProjectileLaunchEvent(snowball));
			pluginManager.callEvent(new ProjectileHitEvent(snowball));
			break;
		case "quit":
			pluginManager.callEvent(new PlayerQuitEvent(p));
			players.remove(w[1]);
			break;
		case "wait":
			scheduler.passTicks(Math.round(Double.parseDouble(w[1]) * 20));
			break;
		case "status":
			System.out.println(p);
			break;
		case "block":
			System.out.println(getWorld(w[1]).getBlockAt(at(getWorld(w[1]), w)).getType());
			break;
		default:
			if (w[0].startsWith("/")) {
				dispatch(new CommandSender() {
				}, w, 0);
			} else if (players.containsKey(w[0]) && w.length > 1 && w[1].startsWith("/")) {
				dispatch(players.get(w[0]), w, 1);
			} else {
				System.out.println("Unknown line: " + String.join(" ", w));
			}
		}
	}

	private void dispatch(CommandSender sender, String[] w, int at) {
		String name = w[at].substring(1);
		// Only the exact command name is matched; Bukkit also accepts the aliases listed in
		// plugin.yml.
		if (description.getCommands().containsKey(name)) {
			// The boolean from onCommand is dropped, whereas Bukkit sends the command's usage
			// message to the sender when it is false.
			plugin.onCommand(sender, new Command(name), name, Arrays.copyOfRange(w, at + 1, w.length));
		} else {
			System.out.println("Unknown command: " + name);
		}
	}

	// The point named by the last three words of a line.
	private static Location at(World world, String[] w) {
		int i = w.length - 3;
		return new Location(world, Double.parseDouble(w[i]), Double.parseDouble(w[i + 1]), Double.parseDouble(w[i + 2]));
	}

	public World createWorld(WorldCreator creator) {
		return worlds.computeIfAbsent(creator.name(), World::new);
	}

	public World getWorld(String name) {
		return worlds.get(name);
	}

	public Player getPlayer(String name) {
		return players.get(name);
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}
}
