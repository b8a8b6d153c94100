/*
 * Plays whole matches through Console and checks the rules that apply inside one: a thrown
 * snowball is given back, a landing snowball breaks arena clay only close by, players who fall out
 * are eliminated until one is left, and a quit either puts the other player back in the queue or
 * hands them the win. Each Console starts a fresh server on an emptied plugins folder, so no test
 * sees another's state.
 */
package de.GarbeRo.Spleef;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class EventListenerTest {

	@Test
	void thrownSnowballIsGivenBack() throws Exception {
		Console c = new Console(Console.match("throw Alice 0 240 0", "status Alice", "wait 1", "status Alice"));
		// The throw takes Alice from five snowballs to four, and after the wait she has five
		// again.
		assertTrue(c.at("[SNOW_BALL x4]") < c.at("[SNOW_BALL x5]"));
	}

	@Test
	void snowballBreaksClayOnlyWithinTwoBlocks() throws Exception {
		Console c = new Console(Console.match("throw Alice -4 231 7", "throw Alice -3 233 7", "throw Bob -5 228 7", "wait 1",
				"block arena -4 230 7", "block arena -3 230 7", "block arena -5 230 7"));
		// The last three printed lines answer the block queries in order. A landing one above (-4)
		// or two below (-5) the clay at y 230 breaks it, while a landing three above (-3) leaves
		// it.
		assertEquals("AIR STAINED_CLAY AIR", String.join(" ", c.lines.subList(c.lines.size() - 3, c.lines.size())));
	}

	@Test
	void fallingOutEliminatesUntilLastOneWins() throws Exception {
		Console c = new Console("login Alice", "login Bob", "login Carol", "Alice /ps join", "Bob /ps join", "Carol /ps join",
				"move Bob 4 5 6", "wait 31", "move Carol -4 229 7", "status Carol", "move Bob -4 229 7", "status Alice", "status Bob");
		// Carol dropping to y 229, under the clay at 230, sends her back to spawn while two
		// players remain, so her status comes before any win message.
		assertTrue(c.at("Carol: world 0.0 0.0 0.0, level 0, exp 0.0, SURVIVAL, []") < c.at("Congratulations"));
		assertTrue(c.told("Alice", "Congratulations, you won the match! Good job :)"));
		assertTrue(c.told("Bob", "Thank you for playing, the winner is: §6Alice"));
		assertTrue(c.told("Carol", "Thank you for playing, the winner is: §6Alice"));
		assertTrue(c.has("Alice: world 0.0 0.0 0.0, level 0, exp 0.0, SURVIVAL, []"));
		// Bob returns to 4 5 6, where he stood when the match began, not to spawn.
		assertTrue(c.has("Bob: world 4.0 5.0 6.0, level 0, exp 0.0, SURVIVAL, []"));
	}

	@Test
	void quittingLeavesQueueOrHandsOverTheWin() throws Exception {
		Console queued = new Console("login Alice", "login Bob", "Alice /ps join", "Bob /ps join", "wait 2", "quit Bob", "wait 40", "status Alice");
		assertTrue(queued.told("Alice", "You are back in queue, someone left the game"));
		// A null game mode shows Alice was never sent into a match after Bob's quit stopped the
		// countdown, even though 40 more seconds passed.
		assertTrue(queued.has("Alice: world 0.0 0.0 0.0, level 0, exp 0.0, null, []"));

		Console playing = new Console(Console.match("quit Bob"));
		// Here Bob quits after MATCH has started the match, which leaves Alice alone, so she wins
		// at once.
		assertTrue(playing.told("Alice", "Congratulations, you won the match!"));
	}
}
