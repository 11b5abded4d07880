/*
 * Hosts the ball game. On creation it sets up Trophy and BallView with this activity, then shows a
 * fresh BallGameView built for the current difficulty. The options menu has two items: the first
 * opens a list of difficulties, and picking one stores it and builds a new game view; the second
 * shows the records through Trophy.
 */
package com.michael.toremoves;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.michael.togames.BallGameView;
import com.michael.togames.BallView;
import com.michael.togames.Difficulty;
import com.michael.togames.Trophy;

/**
 * Ball-popping screen: a BallGameView at the chosen difficulty; the menu picks the difficulty or
 * shows the records.
 */
public class BallGameStartActivity extends Activity {
	/**
	 * resetContent reads this each time it builds a game, so a change applies only from the next
	 * view onward.
	 */
	public Difficulty difficulty = Difficulty.NORMAL;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Trophy.init(this);
		BallView.init(this);
		resetContent();
	}

	public void resetContent() {
		setContentView(new BallGameView(this, difficulty));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, 1, 0, "难度");
		menu.add(0, 2, 0, "高分榜");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == 1) {
			new AlertDialog.Builder(this).setTitle("难度")
					.setItems(Difficulty.stringValues(), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							difficulty = Difficulty.values()[which];
							resetContent();
						}
					}).create().show();
		} else if (item.getItemId() == 2) {
			Trophy.showRecord(this);
		}
		return true;
	}
}
