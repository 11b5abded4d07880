/*
 * Robolectric tests of the start menu, each on a MainActivity driven through create, start and
 * resume. They check that the four menu buttons show and the music loops, that a pause and resume
 * releases the player and starts a new one, that help shows its text with an animation while the
 * music keeps going, and that Back asks before finishing.
 */
package com.michael.lineme;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	ActivityController<MainActivity> controller;
	MainActivity activity;

	@Before
	public void setUp() {
		// Gives every data source an hour-long media info with no preparation delay, so
		// MediaPlayer can prepare and keep playing under Robolectric's shadow.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	MediaPlayer player() {
		// Reads the private field again on each call, because after a pause and resume the
		// activity holds a different player object.
		return ReflectionHelpers.getField(activity, "player");
	}

	@Test
	public void startShowsTheMenuAndLoopsTheMusic() {
		for (int id : new int[] { R.id.start, R.id.start2, R.id.start3, R.id.help })
			assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
		assertTrue(player().isPlaying());
		assertTrue(player().isLooping());

		MediaPlayer first = player();
		controller.pause().resume();
		// END is the state a released player reaches, so the old player was released on pause
		// while a new one plays after resume.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		assertTrue(player().isPlaying());
	}

	@Test
	public void preferencesStayPrivate() {
		// Reads mMode reflectively from the object held in the activity's get field.
		int mode = ReflectionHelpers.getField(activity.get, "mMode");
		assertEquals(Context.MODE_PRIVATE, mode);
	}

	@Test
	public void helpShowsTheTextAndKeepsTheMusic() {
		activity.findViewById(R.id.help).performClick();
		TextView helpText = activity.findViewById(R.id.helptext);
		assertEquals(activity.getString(R.string.helpme), helpText.getText().toString());
		assertNotNull(helpText.getAnimation());
		assertTrue(player().isPlaying());
	}

	@Test
	public void backAsksBeforeExiting() {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// The negative button only dismisses; idling the main looper lets the dismissal run before
		// the checks.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}
}
