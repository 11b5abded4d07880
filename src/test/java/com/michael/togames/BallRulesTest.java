/*
 * Rule tests for the ball game without a screen: how balls fall and emptied columns close after a
 * group goes, how the score rule rewards a follow-up group, and how records compare. Robolectric
 * supplies the application context Trophy needs.
 */
package com.michael.togames;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BallRulesTest {

	@Test
	public void ballsFallAndEmptiedColumnsCloseLeft() {
		// colours by row:  0 1 2 / 0 1 2 / 0 0 1
		int[][] colours = { { 0, 1, 2 }, { 0, 1, 2 }, { 0, 0, 1 } };
		BallGame game = new BallGame(3, 3, Difficulty.EASY);
		// The array is indexed [y][x], while getBall takes (x, y).
		Ball[][] balls = ReflectionHelpers.getField(game, "balls");
		for (int y = 0; y < 3; y++)
			for (int x = 0; x < 3; x++)
				balls[y][x] = new Ball(x, y, colours[y][x], game);
		Ball b10 = balls[0][1], b11 = balls[1][1], b20 = balls[0][2], b21 = balls[1][2], b22 = balls[2][2];

		// Colour 0 holds (0,0), (0,1), (0,2) and (1,2): column 0 empties and closes left, and in
		// column 1 the two balls above (1,2) fall one row, leaving the top cell dead.
		assertTrue(game.diagnosis(0, 0));
		assertSame(Ball.DEAD_BALL, game.getBall(0, 0));
		assertSame(b10, game.getBall(0, 1));
		assertSame(b11, game.getBall(0, 2));
		assertSame(b20, game.getBall(1, 0));
		assertSame(b21, game.getBall(1, 1));
		assertSame(b22, game.getBall(1, 2));
		assertSame(Ball.DEAD_BALL, game.getBall(2, 2));
		// the moved balls still find their neighbours: 1 at (0,1), (0,2) and (1,2) is a group
		assertTrue(game.diagnosis(0, 1));
		assertTrue(game.checkNoInfectPossible());
	}

	@Test
	public void scoreRuleRewardsAFollowUpToFiveOrMore() {
		// calScore keeps state between calls: a 4 after this 3 scores 16, but a 4 right after a 6
		// scores 40.
		IntegralRule.calScore(3);
		assertEquals(16, IntegralRule.calScore(4));
		assertEquals(36, IntegralRule.calScore(6));
		assertEquals(40, IntegralRule.calScore(4));
	}

	@Test
	public void aTieIsNoRecord() {
		Trophy.init(RuntimeEnvironment.getApplication());
		Trophy.saveBrokenRecord(100, "甲", Difficulty.EASY);
		// An equal score does not break a saved record, while one point more does; records are per
		// difficulty, so the EASY save sets no bar for HARD.
		assertFalse(Trophy.isBrokenRecord(100, Difficulty.EASY));
		assertTrue(Trophy.isBrokenRecord(101, Difficulty.EASY));
		assertTrue(Trophy.isBrokenRecord(1, Difficulty.HARD));
	}
}
