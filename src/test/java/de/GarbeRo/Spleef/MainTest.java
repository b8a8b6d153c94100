/*
 * Checks the plug-in's commands and match flow end to end by typing console lines into a fresh
 * server for each test, then reading the printed lines and the plugins/PizzaSpleef/config.yml it
 * wrote. Player lines are typed as "Name /command", and a bare command comes from the console. The
 * cases run from start-up output and files, through who may use which command, queueing and the
 * countdown, and refused joins, to a match's start and time limit, leaving, disabling and
 * enabling, and stopping the server during a match.
 */
package de.GarbeRo.Spleef;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class MainTest {

	@Test
	void startsWritesConfigAndBuildsArena() throws Exception {
		Console c = new Console("wait 1", "block arena -4 230 7", "block arena -4 231 7");
		// With no one logged in, only the two credit lines and the two block answers are printed:
		// clay at the arena's y 230 and air just above it.
		assertEquals(Arrays.asList("The plugin: Pizza Spleef is written by: (c) ExampleAuthor", "Youtube: creator-channel.example",
				"STAINED_CLAY", "AIR"), c.lines);
		String config = new String(Files.readAllBytes(Paths.get("plugins/PizzaSpleef/config.yml")), StandardCharsets.UTF_8);
		assertTrue(config.startsWith("# Written by ExampleAuthor, take care whatever you do!"));
		// The first start writes 19 entries under PizzaSpleef.messages.
		assertEquals(19, ((Map<?, ?>) Console.config().get("PizzaSpleef.messages")).size());
		assertTrue(Console.config().getBoolean("PizzaSpleef.arenaLoaded"));
		assertTrue(new File("plugins/PizzaSpleef/arena.yml").isFile());
	}

	@Test
	void commandsAnswerByWhoTypesThem() throws Exception {
		Console c = new Console("login Alice", "Alice /info", "Alice /ps", "op Alice", "Alice /ps", "/ps join");
		assertTrue(c.told("Alice", "The plugin: §cPizzaSpleef§e v1.0§f is written by: §6ExampleAuthor"));
		assertTrue(c.told("Alice", "Visit me on Youtube: creator-channel.example"));
		// Alice gets the usage text once before and once after op. Only the call made as op adds
		// the enable and disable line, and the bare /ps join typed by the console is refused.
		assertEquals(2, c.count("---Use this like---"));
		assertEquals(1, c.count("/ps enable   /ps disable"));
		assertTrue(c.has("This command is not for use with the console!"));
	}

	@Test
	void joinQueuesAndStartsCountdown() throws Exception {
		Console c = new Console("login Alice", "login Bob", "login Carol", "Alice /ps join", "Bob /ps join",
				"wait 1", "status Alice", "wait 5", "status Alice");
		assertTrue(c.told("Alice", "You are in queue, you need to be at least 2 players to play!"));
		assertEquals(2, c.count("A new PizzaSpleef match opened"));
		assertTrue(c.told("Bob", "You joined the queue") && c.told("Alice", "You joined the queue"));
		assertTrue(c.has("Alice: world 0.0 0.0 0.0, level 30,"));
		// The level shows the countdown: 30 after the first wait, then 25 after five more.
		assertTrue(c.has("Alice: world 0.0 0.0 0.0, level 25,"));
	}

	@Test
	void joinIsRefusedWhenFullOrRunning() throws Exception {
		List<String> lines = new ArrayList<>();
		for (int i = 1; i <= 16; i++) {
			// The logins go in at the front, so all 16 players are online before any join is
			// typed.
			lines.add(0, "login P" + i);
			lines.add("P" + i + " /ps join");
		}
		Console full = new Console(lines.toArray(new String[0]));
		// Only the 16th join is refused, so the limit admits 15 players.
		assertEquals(1, full.count("player limit"));
		assertTrue(full.told("P16", "The player limit in this game is reached"));

		Console running = new Console(Console.match("login Carol", "Carol /ps join"));
		// Carol is refused because MATCH has already started the match.
		assertTrue(running.told("Carol", "The game is currently running!"));
	}

	@Test
	void matchSendsPlayersToArenaWithSnowballs() throws Exception {
		Console c = new Console(Console.match("status Alice"));
		assertEquals(2, c.count("Your match begins, lets fight!"));
		assertTrue(c.told("Bob", "You have 120 sec to win until no one wins!"));
		// At the start a player stands at arena -4 233 7, with level 120 for the time limit and
		// five snowballs.
		assertTrue(c.has("Alice: arena -4.0 233.0 7.0, level 120, exp 0.0, SURVIVAL, [SNOW_BALL x5]"));
	}

	@Test
	void drawAfter120SecondsSendsEveryoneBack() throws Exception {
		Console c = new Console(Console.match("wait 120", "status Alice", "status Bob"));
		assertEquals(2, c.count("Time is up, no one has won the match!"));
		// When the 120 seconds run out, each player returns to where they stood as the match
		// began: Alice to 10 70 -3, Bob to spawn.
		assertTrue(c.has("Alice: world 10.0 70.0 -3.0, level 0, exp 0.0, SURVIVAL, []"));
		assertTrue(c.has("Bob: world 0.0 0.0 0.0, level 0, exp 0.0, SURVIVAL, []"));
	}

	@Test
	void leaveStopsCountdownAndSendsBackFromMatch() throws Exception {
		Console c = new Console("login Alice", "login Bob", "login Carol", "Alice /ps join", "Bob /ps join", "wait 3",
				"Bob /ps leave", "Carol /ps leave", "wait 40", "status Alice",
				"Bob /ps join", "wait 1", "status Alice", "Carol /ps join", "move Carol 5 60 5", "wait 31", "Carol /ps leave", "status Carol", "Bob /ps leave");
		assertTrue(c.told("Bob", "You successfully left the match queue!"));
		assertTrue(c.told("Alice", "You are back in queue, someone left the game"));
		assertTrue(c.told("Carol", "I´m sorry but you are not in a game!"));
		assertTrue(c.has("Alice: world 0.0 0.0 0.0, level 0, exp 0.0, null, []"));
		// Bob's rejoin restarts the countdown at 30. Carol joins during it and is in the match
		// that begins after wait 31.
		assertTrue(c.at("Alice: world 0.0 0.0 0.0, level 30,") < c.at("Your match begins"));
		// Leaving during the match returns Carol to her spot at its start. Bob's leave then makes
		// Alice the last one left and the winner.
		assertTrue(c.has("Carol: world 5.0 60.0 5.0, level 0, exp 0.0, SURVIVAL, []"));
		assertTrue(c.told("Alice", "Congratulations, you won the match!"));
	}

	@Test
	void onlyAdminsDisableAndEnableJoining() throws Exception {
		Console c = new Console("login Alice", "login Bob", "Bob /ps disable", "op Alice", "Alice /ps disable", "Bob /ps join",
				"Alice /ps enable", "Bob /ps join");
		assertTrue(c.told("Bob", "I´m sorry but you dont have the permission to perform this command!"));
		assertTrue(c.told("Alice", "You disabled PizzaSpleef succesfully!") && c.told("Alice", "You enabled PizzaSpleef succesfully!"));
		// While joining is disabled, Bob's join gets the same refusal as a running match. After
		// enable, his second join puts him in the queue.
		assertTrue(c.at("[Bob] §b[PizzaSpleef] §cThe game is currently running!") < c.at("You enabled"));
		assertTrue(c.told("Bob", "You are in queue"));
	}

	@Test
	void stopSendsMatchPlayersBack() throws Exception {
		Console c = new Console(Console.match("stop"));
		assertTrue(c.has("Your match begins"));
		// After stop, config.yml no longer holds Alice's world or Bob's x under PizzaSpleef.
		assertNull(Console.config().get("PizzaSpleef.Alice.world"));
		assertFalse(Console.config().contains("PizzaSpleef.Bob.x"));
	}
}
