package de.GarbeRo.Spleef;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

// Starts the stand-in server with the plug-in in target/classes on a fresh plugins/, types the lines and keeps what it printed.
class Console {
	// A two-player match that has begun; Alice stood at (10, 70, -3) of world, Bob at its spawn.
	static final String[] MATCH = {"login Alice", "login Bob", "Alice /ps join", "Bob /ps join", "move Alice 10 70 -3", "wait 31"};

	final List<String> lines;

	Console(String... input) throws Exception {
		Path plugins = Paths.get("plugins");
		if (Files.exists(plugins)) {
			try (Stream<Path> files = Files.walk(plugins)) {
				// Deepest paths come first, so each directory is already empty when its turn to be
				// deleted comes. A directory that still holds files is not deleted.
				files.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		// Each input string becomes one line of standard input for the server.
		System.setIn(new ByteArrayInputStream(String.join("\n", input).getBytes(StandardCharsets.UTF_8)));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			Server.main(new String[] {"classes"});
		} finally {
			// This is restored even when the server throws, so later output reaches the real
			// console.
			System.setOut(console);
		}
		// split drops trailing empty lines.
		lines = Arrays.asList(new String(out.toByteArray(), StandardCharsets.UTF_8).split("\n"));
	}

	static String[] match(String... more) {
		return Stream.concat(Arrays.stream(MATCH), Arrays.stream(more)).toArray(String[]::new);
	}

	static FileConfiguration config() {
		return YamlConfiguration.loadConfiguration(new File("plugins/PizzaSpleef/config.yml"));
	}

	// Index of the first line holding the text; fails when there is none.
	int at(String text) {
		for (int i = 0; i < lines.size(); i++) {
			if (lines.get(i).contains(text)) {
				return i;
			}
		}
		throw new AssertionError("no line holds: " + text);
	}

	boolean has(String text) {
		return lines.stream().anyMatch(l -> l.contains(text));
	}

	/**
	 * This matches only lines that start with the player's name in brackets, as in "[Alice] ...".
	 */
	boolean told(String player, String text) {
		return lines.stream().anyMatch(l -> l.startsWith("[" + player + "] ") && l.contains(text));
	}

	long count(String text) {
		return lines.stream().filter(l -> l.contains(text)).count();
	}
}
