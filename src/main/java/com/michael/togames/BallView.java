/*
 * Holds the shared ball bitmaps, one per color index, and picks random colors. init renders each
 * color's drawable into a square bitmap sized to the cell size BallGameView uses at the screen
 * width. It must run before balls are drawn, since until then getDrawingPic returns null and the
 * view draws no balls.
 */
package com.michael.togames;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.michael.lineme.R;

import java.util.Random;

public class BallView {

	public static final int size = 33;

	public static final int GREEN = 0;
	public static final int BLUE = 1;
	public static final int RED = 2;
	public static final int YELLOW = 3;
	public static final int PURPLE = 4;
	private static final Random random = new Random();
	/**
	 * Indexed by the color constants 0 to 4, which match the color values Ball stores.
	 */
	public static final Bitmap[] pics = new Bitmap[5];
	
	public static int getRandomColor(int difficulty) {
		// Returns 0 to difficulty - 1, so EASY (3) uses green, blue and red, NORMAL adds yellow
		// and HARD adds purple.
		return random.nextInt(difficulty);
	}

	public static void init(Context context) {

		loadBallView(BLUE,R.drawable.blue,context);
		loadBallView(RED,R.drawable.red,context);
		loadBallView(GREEN,R.drawable.green,context);
		loadBallView(YELLOW,R.drawable.yellow,context);
		loadBallView(PURPLE,R.drawable.purple,context);
		

	}

	public static void loadBallView(int key, int resID,Context context) {
		
		// Each call builds a BallGameView only to read size, laid out at the screen's width as the
		// game's own view is; its SoundPool is released at once.
		BallGameView ballGame = new BallGameView(context,Difficulty.NORMAL);
		// Growing from zero width to the screen width triggers onSizeChanged, which sets size;
		// creating the view also builds a BallGame, which resets IntegralRule's streak to 0.
		ballGame.layout(0, 0, context.getResources().getDisplayMetrics().widthPixels, 0);
		ballGame.soundPool.release();
		Drawable d = context.getResources().getDrawable(resID);
		// Each listed size gets a square bitmap of that many pixels, matching one grid cell.
		if (ballGame.size == 33) {
			Bitmap bitmap = Bitmap.createBitmap(33, 33, Bitmap.Config.ARGB_8888);
			d.setBounds(0, 0, 33, 33);
			Canvas canvas = new Canvas(bitmap);
			d.draw(canvas);
			pics[key] = bitmap;
		} else if (ballGame.size == 38) {
			Bitmap bitmap = Bitmap.createBitmap(38, 38, Bitmap.Config.ARGB_8888);
			d.setBounds(0, 0, 38, 38);
			Canvas canvas = new Canvas(bitmap);
			d.draw(canvas);
			pics[key] = bitmap;
		} else if (ballGame.size == 45) {
			Bitmap bitmap = Bitmap.createBitmap(45, 45, Bitmap.Config.ARGB_8888);
			d.setBounds(0, 0, 45, 45);
			Canvas canvas = new Canvas(bitmap);
			d.draw(canvas);
			pics[key] = bitmap;
		} else if (ballGame.size == 22) {
			Bitmap bitmap = Bitmap.createBitmap(22, 22, Bitmap.Config.ARGB_8888);
			d.setBounds(0, 0, 22, 22);
			Canvas canvas = new Canvas(bitmap);
			d.draw(canvas);
			pics[key] = bitmap;
		} else if (ballGame.size == 50) { // 720px
			Bitmap bitmap = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
			d.setBounds(0, 0, 50, 50);
			Canvas canvas = new Canvas(bitmap);
			d.draw(canvas);
			pics[key] = bitmap;
		} else if (ballGame.size == 76) { // 1080px
			Bitmap bitmap = Bitmap
					.createBitmap(76, 76, Bitmap.Config.ARGB_8888);
			d.setBounds(0, 0, 76, 76);
			Canvas canvas = new Canvas(bitmap);
			d.draw(canvas);
			pics[key] = bitmap;
		} else { // 默认50
			Bitmap bitmap = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
			d.setBounds(0, 0, 50, 50);
			Canvas canvas = new Canvas(bitmap);
			d.draw(canvas);
			pics[key] = bitmap;
		}
	}
}
