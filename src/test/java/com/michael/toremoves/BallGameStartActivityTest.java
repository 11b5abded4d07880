/*
 * Robolectric tests of the ball game screen opened from the menu's second button. Helpers measure
 * a group by infecting and then curing it, find a cell by group size and tap cells through the
 * view. The tests play until no group of three is left, then check the game-over dialogs, saving a
 * record, the records list and choosing a difficulty.
 */
package com.michael.toremoves;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.michael.lineme.MainActivity;
import com.michael.lineme.R;
import com.michael.togames.Ball;
import com.michael.togames.BallGame;
import com.michael.togames.BallGameView;
import com.michael.togames.BallView;
import com.michael.togames.Difficulty;
import com.michael.togames.Trophy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BallGameStartActivityTest {
	BallGameStartActivity activity;
	/**
	 * Raised by a second before each tap, so successive touches are a second apart.
	 */
	long time = 1000;

	/** The ball game as the menu's second button opens it. */
	@Before
	public void setUp() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		menu.findViewById(R.id.start2).performClick();
		activity = Robolectric.buildActivity(BallGameStartActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
	}

	BallGameView view() {
		// resetContent's setContentView puts the game view as the content frame's only child.
		return (BallGameView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	BallGame game() {
		return ReflectionHelpers.getField(view(), "game");
	}

	/** The size of the group at (x, y), the board left as it was. */
	int group(int x, int y) {
		List<Ball> group = new ArrayList<Ball>();
		// sick fills the list with the group at (x, y); curing each member afterwards undoes the
		// marking so the board is left as found.
		game().getBall(x, y).sick(group);
		for (Ball each : group)
			each.cure();
		return group.size();
	}

	/** The first cell whose group is at least min and below max, or null. */
	int[] find(int min, int max) {
		// Scans a 14 by 17 board row by row and returns the first match.
		for (int y = 0; y < 17; y++)
			for (int x = 0; x < 14; x++) {
				int size = group(x, y);
				if (size >= min && size < max)
					return new int[] { x, y };
			}
		return null;
	}

	void tap(int[] cell) {
		int size = view().getSize();
		time += 1000;
		// Aims at the cell centre, size pixels per cell, after the fixed offsets of 6 and 72.
		view().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN,
				6 + size * cell[0] + size / 2, 72 + size * cell[1] + size / 2, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	void playToTheEnd() {
		// Loops until no group of at least three remains, which is when the end dialog appears.
		for (int[] cell = find(3, 999); cell != null; cell = find(3, 999))
			tap(cell);
	}

	void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void tapRemovesGroupsOfThreeOnly() {
		// The view's cell size matches the width of the first ball picture.
		assertEquals(view().getSize(), BallView.pics[0].getWidth());
		int[] small = find(1, 3);
		Ball ball = game().getBall(small[0], small[1]);
		// A group under three is ignored: the score stays 0 and the same ball stays healthy.
		tap(small);
		assertEquals(0, game().getScore());
		assertSame(ball, game().getBall(small[0], small[1]));
		assertTrue(ball.health);

		int[] big = find(3, 999);
		ball = game().getBall(big[0], big[1]);
		tap(big);
		assertTrue(game().getScore() > 0);
		// A removed ball reports health false.
		assertFalse(ball.health);
	}

	@Test
	public void endSavesANewRecordAndShowsIt() {
		playToTheEnd();
		int score = game().getScore();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// A score above the best so far brings the new-record title with a name field.
		assertEquals("新高分 " + score, shadowOf(dialog).getTitle().toString());
		((EditText) dialog.findViewById(R.id.recordowner)).setText("小明");
		// The neutral button saves the record under the typed name.
		click(dialog, DialogInterface.BUTTON_NEUTRAL);

		shadowOf(activity).clickMenuItem(2);
		List<CharSequence> records = Arrays.asList(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems());
		// Records are listed as difficulty, name and score joined by spaced colons.
		assertTrue(records.contains("NORMAL : 小明 : " + score));
	}

	@Test
	public void endBelowTheBestOffersANewGameOrExit() {
		// Sets a high NORMAL record first, so this game's end falls below it.
		Trophy.saveBrokenRecord(1000000, "冠军", Difficulty.NORMAL);
		playToTheEnd();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("游戏结束", shadowOf(dialog).getTitle().toString());
		assertNull(dialog.findViewById(R.id.recordowner));

		BallGameView old = view();
		// Positive starts a new game: a different view whose score is 0.
		click(dialog, DialogInterface.BUTTON_POSITIVE);
		assertNotSame(old, view());
		assertEquals(0, game().getScore());
		assertFalse(activity.isFinishing());

		playToTheEnd();
		// Negative finishes the activity.
		click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void difficultyCanBeChosen() {
		BallGameView old = view();
		shadowOf(activity).clickMenuItem(1);
		// Item 2 of the list is HARD, and choosing it replaces the game view.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		assertSame(Difficulty.HARD, activity.difficulty);
		assertNotSame(old, view());
	}
}
