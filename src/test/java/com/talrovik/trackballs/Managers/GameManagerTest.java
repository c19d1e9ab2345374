/*
 * Checks the level, target, score and distance counters of one GameManager, and that resetGame
 * restores them but keeps the mode.
 */
package com.talrovik.trackballs.Managers;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GameManagerTest {
	@Test
	public void levelTargetScoreDistanceModeAndReset() {
		// A separate object, not the shared instance.
		GameManager game = new GameManager();
		game.incrementLevel();
		game.incrementTarget();
		game.incrementTarget();
		game.incrementScore(200);
		game.decrementScore(300);
		game.setDistance(42);
		game.setMode(3);
		assertEquals(2, game.getLevel());
		// The target starts at 5 and each increment adds 5: 5 + 5 + 5 = 15.
		assertEquals(15, game.getTarget());
		// The score is not held at zero: 200 - 300 = -100.
		assertEquals(-100, game.getCurrentScore());
		assertEquals(42, game.getDistanceCovered());
		game.resetGame();
		assertEquals(1, game.getLevel());
		assertEquals(5, game.getTarget());
		assertEquals(0, game.getCurrentScore());
		assertEquals(0, game.getDistanceCovered());
		assertEquals(3, game.getMode());
	}
}
