/*
 * Robolectric tests of the tile game screen, opened the way the app opens it: from a level in the
 * grid or from the menu's speed button. Helpers lay tiles straight into the GameView map, tap cell
 * centres and move the main looper's clock, which drives the one-second countdown. The tests cover
 * matching, winning and unlocking, losing on time, the tip and refresh tools, pausing, muting, and
 * speed mode's growing board.
 */
package com.michael.my.lianlian;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.michael.lineme.MainActivity;
import com.michael.lineme.MyPoint;
import com.michael.lineme.R;
import com.michael.my.view.GameView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelActivityTest {
	SharedPreferences sp;
	ActivityController<WelActivity> controller;
	WelActivity activity;
	GameView game;

	@Before
	public void setUp() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		sp = RuntimeEnvironment.getApplication().getSharedPreferences("sp", Context.MODE_PRIVATE);
	}

	/** The game screen as the menu's speed button, or a tap on level n of the grid, opens it. */
	void open(int level) {
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Level 0 stands for speed mode, reached by start3; any other level goes through the grid
		// with open set to that level, so its cell at position level - 1 is unlocked.
		menu.findViewById(level == 0 ? R.id.start3 : R.id.start).performClick();
		if (level == 0) {
			controller = Robolectric.buildActivity(WelActivity.class, shadowOf(menu).getNextStartedActivity());
		} else {
			sp.edit().putInt("open", level).commit();
			MyPoint grid = Robolectric.buildActivity(MyPoint.class, shadowOf(menu).getNextStartedActivity()).setup().get();
			GridView cells = grid.findViewById(R.id.gridview);
			cells.performItemClick(cells.getChildAt(level - 1), level - 1, 0);
			controller = Robolectric.buildActivity(WelActivity.class, shadowOf(grid).getNextStartedActivity());
		}
		// setup drives create, start and resume, so the countdown is already running when a test
		// begins.
		activity = controller.setup().get();
		game = activity.findViewById(R.id.game_view);
	}

	/** Lays the given tiles, as {x, y, kind}, on an otherwise empty board. */
	void board(int[]... tiles) {
		// A fresh array replaces what startPlay dealt, sized by the view's own counts so
		// GameView's bounds still match.
		game.map = new int[game.xCount][game.yCount];
		for (int[] t : tiles)
			game.map[t[0]][t[1]] = t[2];
	}

	void touch(int x, int y) {
		long now = SystemClock.uptimeMillis();
		// Aims at the centre of cell (x, y), taking each cell as iconSize pixels square from the
		// view's corner.
		game.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
				x * game.iconSize + game.iconSize / 2, y * game.iconSize + game.iconSize / 2, 0));
	}

	int tiles() {
		int n = 0;
		for (int[] column : game.map)
			for (int kind : column)
				if (kind > 0)
					n++;
		return n;
	}

	int progress() {
		return ((ProgressBar) activity.findViewById(R.id.timer)).getProgress();
	}

	void idle(int seconds) {
		// idleFor moves the looper clock forward, so each second runs one tick posted with a 1000
		// ms delay.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	/** Clears a board of one linking pair, which brings the popup. */
	void win() {
		// The only two tiles, kind 4, sit side by side in one row and link straight, so the second
		// touch empties the board and ends the round.
		board(new int[] { 1, 1, 4 }, new int[] { 2, 1, 4 });
		touch(1, 1);
		touch(2, 1);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void matchRemovesALinkingPairOnly() {
		open(1);
		board(new int[] { 1, 1, 1 }, new int[] { 1, 3, 1 }, new int[] { 3, 1, 2 }, new int[] { 5, 5, 3 });
		touch(3, 1);
		// The tiles at (3,1) and (5,5) differ in kind, so nothing goes and all four stay.
		touch(5, 5);
		assertEquals(4, tiles());
		touch(1, 1);
		// Kind 1 at (1,1) and (1,3) share a column with an empty cell between them, a straight
		// link.
		touch(1, 3);
		assertEquals(2, tiles());
		assertEquals(0, game.map[1][1] + game.map[1][3]);
		assertFalse(activity.pop != null && activity.pop.isShowing());

		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void clearedBoardWinsAndUnlocksTheNextLevel() {
		open(3);
		// Ten seconds pass before the win, so the score works out to (300 - 10) * 30 = 8700.
		idle(10);
		win();
		assertTrue(activity.pop.isShowing());
		assertEquals("胜利!", activity.text_msg.getText().toString());
		assertEquals("得分：" + (300 - 10) * 30, activity.text_time.getText().toString());
		assertEquals(4, sp.getInt("open", 0));

		activity.btn_next.performClick();
		assertTrue(activity.isFinishing());
		assertEquals(MyPoint.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void timeRunningOutLoses() {
		open(1);
		// 300 seconds is the full countdown, so time runs out with no tile touched.
		idle(300);
		assertEquals(0, progress());
		assertTrue(activity.pop.isShowing());
		assertEquals("失败!", activity.text_msg.getText().toString());

		activity.btn_replay.performClick();
		assertFalse(activity.pop.isShowing());
		// Replay restores the full 300 and restarts the clock, which reads 299 one second later.
		assertEquals(300, progress());
		idle(1);
		assertEquals(299, progress());
		activity.btn_menu.performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void toolsCountDownAndStopAtNone() {
		open(1);
		TextView refreshLabel = activity.findViewById(R.id.text_refresh_num);
		TextView tipLabel = activity.findViewById(R.id.text_tip_num);
		// Three refreshes are allowed; the fourth, at i = -1, leaves the label at 0 and the board
		// unchanged, while each real one moves tiles but keeps the same set of kinds.
		for (int i = 2; i >= -1; i--) {
			int[][] before = copy();
			activity.findViewById(R.id.refresh_btn).performClick();
			assertEquals(String.valueOf(Math.max(i, 0)), refreshLabel.getText().toString());
			assertEquals(i >= 0, !Arrays.deepEquals(before, game.map));
			assertEquals(sorted(before), sorted(game.map));
		}
		int tiles = tiles();
		for (int i = 2; i >= -1; i--) {
			activity.findViewById(R.id.tip_btn).performClick();
			assertEquals(String.valueOf(Math.max(i, 0)), tipLabel.getText().toString());
			// Each tip clears one pair, so after k tips 2k tiles are gone, capped at three tips.
			assertEquals(tiles - 2 * (3 - Math.max(i, 0)), tiles());
		}
	}

	int[][] copy() {
		int[][] copy = new int[game.map.length][];
		for (int x = 0; x < copy.length; x++)
			copy[x] = game.map[x].clone();
		return copy;
	}

	static String sorted(int[][] board) {
		// Flattens and sorts every cell, empties included, so two boards compare equal when they
		// hold the same tiles in any order.
		int[] all = Arrays.stream(board).flatMapToInt(Arrays::stream).sorted().toArray();
		return Arrays.toString(all);
	}

	@Test
	public void pauseStopsTheClockAndTheMuteHolds() {
		open(1);
		MediaPlayer player = ReflectionHelpers.getField(activity, "player");
		idle(5);
		assertEquals(295, progress());
		controller.pause();
		// While paused, five idle seconds leave the bar at 295.
		idle(5);
		assertEquals(295, progress());
		controller.resume();
		idle(5);
		assertEquals(290, progress());

		assertTrue(player.isPlaying());
		activity.findViewById(R.id.musicbt).performClick();
		assertFalse(player.isPlaying());
		// Mute survives a pause and resume: the player stays silent rather than restarting.
		controller.pause().resume();
		assertFalse(player.isPlaying());
		activity.findViewById(R.id.musicbt).performClick();
		assertTrue(player.isPlaying());
	}

	@Test
	public void speedModeGrowsTheBoardAndShowsAnAdEverySecondWin() {
		open(0);
		int rows = game.yCount;
		win();
		assertEquals("胜利!", activity.text_msg.getText().toString());
		assertEquals(0, interstitials());
		// In speed mode next keeps the activity and adds one row, and the map is rebuilt to the
		// new height.
		activity.btn_next.performClick();
		assertFalse(activity.isFinishing());
		assertEquals(rows + 1, game.yCount);
		assertEquals(game.yCount, game.map[0].length);
		win();
		// Only the second win logs an interstitial.
		assertEquals(1, interstitials());
		// Speed-mode wins leave open unchanged.
		assertEquals(1, sp.getInt("open", 1));

		controller.pause().stop().destroy();
		assertEquals("no", sp.getString("speed", null));
	}

	static int interstitials() {
		int n = 0;
		// Counts only Qhad log lines that start with the interstitial prefix.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Qhad"))
			if (item.msg.startsWith("interstitial YOUR_INTERSTITIAL"))
				n++;
		return n;
	}
}
