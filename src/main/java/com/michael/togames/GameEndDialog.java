/*
 * Shows the end-of-game dialog with the final score and offers a new game or exit. When the score
 * beats the stored record for the current difficulty, it also asks for a name and saves it through
 * Trophy.
 */
package com.michael.togames;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.michael.lineme.R;
import com.michael.toremoves.BallGameStartActivity;

public class GameEndDialog {
	BallGameStartActivity ball;
	public static void show(final int score, final Context context) {
		
		// The context must be a BallGameStartActivity; the difficulty and both button actions come
		// from it.
		final Difficulty difficulty=((BallGameStartActivity)context).difficulty;
		
		
		// The score must be strictly greater than the stored one; a tie shows the plain dialog.
		boolean brokenRecord = Trophy.isBrokenRecord(score,difficulty);

			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			final EditText editText;
			if (brokenRecord) {
				builder.setTitle("新高分 " + score);
				View view = View.inflate(context, R.layout.newrecordinput, null);
				editText = (EditText) view.findViewById(R.id.recordowner);
				builder.setView(view);
				
				
				// The name field is read when the button is pressed, and the score is stored with
				// that text under the current difficulty.
				builder.setNeutralButton("保存",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								Trophy.saveBrokenRecord(score,editText.getText()
										.toString(),difficulty);

							}
						});
			} else {
				builder.setTitle("游戏结束");
				builder.setMessage("您的总分为: " + score);
			}

			builder.setPositiveButton("新游戏",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {

							((BallGameStartActivity) context).resetContent();

						}
					});
			builder.setNegativeButton("退出",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {

							((BallGameStartActivity) context).finish();

						}
					});
			builder.create().show();

		
	}

}
