/*
 * Robolectric tests of the level grid, reached from the menu's first button. Unlocked levels come
 * from the open value in the sp preferences. The grid lists 100 cells and labels only levels up to
 * that value, refuses a locked cell with a toast, and for an unlocked one stores its number as
 * mypoint, finishes and starts WelActivity. The last test checks that the two link buttons send
 * VIEW intents.
 */
package com.michael.lineme;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.GridView;
import android.widget.TextView;

import com.michael.my.lianlian.WelActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyPointTest {
	SharedPreferences sp;

	@Before
	public void setUp() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		// Each test writes open here before openGrid builds a fresh grid.
		sp = RuntimeEnvironment.getApplication().getSharedPreferences("sp", Context.MODE_PRIVATE);
	}

	/** The grid as the menu's first button opens it. */
	MyPoint openGrid() {
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		menu.findViewById(R.id.start).performClick();
		// Builds the grid from the exact intent the menu started, so anything the menu put in it
		// reaches MyPoint.
		return Robolectric.buildActivity(MyPoint.class, shadowOf(menu).getNextStartedActivity()).setup().get();
	}

	static String cell(MyPoint grid, int position) {
		// Treats each grid child as a TextView whose text is the cell label; locked cells show an
		// empty label.
		return ((TextView) ((GridView) grid.findViewById(R.id.gridview)).getChildAt(position)).getText().toString();
	}

	@Test
	public void gridShowsTheUnlockedLevels() {
		MyPoint grid = openGrid();
		assertEquals(100, ((GridView) grid.findViewById(R.id.gridview)).getAdapter().getCount());
		// With no open value saved, only level 1 is unlocked.
		assertEquals("1", cell(grid, 0));
		assertEquals("", cell(grid, 1));

		sp.edit().putInt("open", 5).commit();
		grid = openGrid();
		// Level n sits at position n - 1, so open 5 labels position 4 and leaves position 5 blank.
		assertEquals("5", cell(grid, 4));
		assertEquals("", cell(grid, 5));
	}

	@Test
	public void lockedCellRefuses() {
		MyPoint grid = openGrid();
		GridView gridview = grid.findViewById(R.id.gridview);
		// Position 1 is level 2, locked while only level 1 is open.
		gridview.performItemClick(gridview.getChildAt(1), 1, 0);
		assertEquals("上一个关卡你还没通过,无法打开这关！", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(grid).getNextStartedActivity());
	}

	@Test
	public void unlockedCellOpensItsLevel() {
		sp.edit().putInt("open", 3).commit();
		MyPoint grid = openGrid();
		GridView gridview = grid.findViewById(R.id.gridview);
		gridview.performItemClick(gridview.getChildAt(2), 2, 0);
		// Position 2 is level 3; the stored mypoint is the one-based level, not the position.
		assertEquals(3, sp.getInt("mypoint", 0));
		assertTrue(grid.isFinishing());
		assertEquals(WelActivity.class.getName(), shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void linkButtonsSendTheirLinks() {
		MyPoint grid = openGrid();
		grid.findViewById(R.id.jiedaipage).performClick();
		Intent sent = shadowOf(grid).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, sent.getAction());
		assertEquals(Uri.parse("https://rank.loans.example/conRank/?icode=INVITE01&from=qq"), sent.getData());

		JiePage page = Robolectric.buildActivity(JiePage.class).setup().get();
		page.findViewById(R.id.jiedaiok).performClick();
		sent = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, sent.getAction());
		assertEquals(Uri.parse("http://invite.lender.example/inviteEvent/index.html#/acceptInvitation?icode=INVITE01&from=qq"), sent.getData());
	}
}
