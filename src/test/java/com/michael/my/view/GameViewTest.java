package com.michael.my.view;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.michael.lineme.R;
import com.michael.my.lianlian.WelActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GameViewTest {
	GameView game;

	/** Lays kind 1 at a and b and kind 2 at each blocker, selects a, touches b: true when both go. */
	boolean links(int[] a, int[] b, int[]... blockers) {
		game.map = new int[10][10];
		game.selected.clear();
		game.map[a[0]][a[1]] = 1;
		game.map[b[0]][b[1]] = 1;
		for (int[] c : blockers)
			game.map[c[0]][c[1]] = 2;
		game.map[9][9] = 3;
		touch(a);
		touch(b);
		return game.map[a[0]][a[1]] == 0 && game.map[b[0]][b[1]] == 0;
	}

	void touch(int[] p) {
		long now = SystemClock.uptimeMillis();
		game.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
				p[0] * game.iconSize + 1, p[1] * game.iconSize + 1, 0));
	}

	static int[] p(int x, int y) {
		return new int[] { x, y };
	}

	@Before
	public void setUp() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		game = Robolectric.buildActivity(WelActivity.class).setup().get().findViewById(R.id.game_view);
	}

	@Test
	public void dealPairsEveryKindInsideAnEmptyRing() {
		int[] counts = new int[game.iconCounts];
		for (int x = 0; x < game.xCount; x++)
			for (int y = 0; y < game.yCount; y++) {
				boolean ring = x == 0 || y == 0 || x == game.xCount - 1 || y == game.yCount - 1;
				assertEquals(ring, game.map[x][y] == 0);
				counts[game.map[x][y]]++;
			}
		for (int kind = 1; kind < counts.length; kind++)
			assertEquals(0, counts[kind] % 2);
	}

	@Test
	public void linkRule() {
		// straight, across an empty gap
		assertTrue(links(p(2, 2), p(5, 2)));
		// one turn
		assertTrue(links(p(2, 2), p(5, 5)));
		// two turns, both one-turn corners cut off
		assertTrue(links(p(2, 2), p(5, 5), p(3, 2), p(2, 3)));
		// round the edge, through the empty outer column
		assertTrue(links(p(1, 3), p(1, 6), p(1, 4), p(2, 3)));
		// blocked on every side
		assertFalse(links(p(2, 2), p(5, 5), p(1, 2), p(3, 2), p(2, 1), p(2, 3)));
		// three turns are too many
		assertFalse(links(p(2, 2), p(4, 4), p(1, 2), p(3, 2), p(2, 3), p(3, 4), p(5, 4), p(4, 3)));
		// the same tile twice
		assertFalse(links(p(2, 2), p(2, 2)));
		// different kinds, side by side
		assertFalse(links(p(2, 2), p(3, 2), p(3, 2)));
	}
}
