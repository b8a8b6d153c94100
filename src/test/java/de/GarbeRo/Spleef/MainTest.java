package de.GarbeRo.Spleef;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Map;

import org.junit.jupiter.api.Test;

class MainTest {

	@Test
	void startsWritesConfigAndBuildsArena() throws Exception {
		Console c = new Console("wait 1", "block arena -4 230 7", "block arena -4 231 7");
		assertEquals(Arrays.asList("The plugin: Pizza Spleef is written by: (c) ExampleAuthor", "Youtube: creator-channel.example",
				"STAINED_CLAY", "AIR"), c.lines);
		String config = new String(Files.readAllBytes(Paths.get("plugins/PizzaSpleef/config.yml")), StandardCharsets.UTF_8);
		assertTrue(config.startsWith("# Written by ExampleAuthor, take care whatever you do!"));
		assertEquals(19, ((Map<?, ?>) Console.config().get("PizzaSpleef.messages")).size());
		assertTrue(Console.config().getBoolean("PizzaSpleef.arenaLoaded"));
		assertTrue(new File("plugins/PizzaSpleef/arena.yml").isFile());
	}

	@Test
	void commandsAnswerByWhoTypesThem() throws Exception {
		Console c = new Console("login Alice", "Alice /info", "Alice /ps", "op Alice", "Alice /ps", "/ps join");
		assertTrue(c.told("Alice", "The plugin: §cPizzaSpleef§e v1.0§f is written by: §6ExampleAuthor"));
		assertTrue(c.told("Alice", "Visit me on Youtube: creator-channel.example"));
		assertEquals(2, c.count("---Use this like---"));
		assertEquals(1, c.count("/ps enable   /ps disable"));
		assertTrue(c.has("This command is not for use with the console!"));
	}
}
