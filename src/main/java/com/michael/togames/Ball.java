/*
 * Represents one grid cell: a color index, a grid position and a health flag. sick and infect
 * flood-fill a same-color group through the owning game's getBall lookup and collect it into the
 * caller's list; cure resets the flag.
 */
package com.michael.togames;

import android.graphics.Bitmap;

import java.util.List;

public class Ball{

	/**
	 * Sentinel for cells outside or emptied from the grid; never healthy, so it is never drawn or
	 * infected.
	 */
	public static Ball DEAD_BALL = new Ball(-1, -1, -1, null);

	static {
		DEAD_BALL.health = false;
	}

	public boolean health = true;
	private int x;
	private int y;

	private final BallGame parent;
	private final int color;

	public Ball(int x, int y, int color, BallGame game) {
		this.x = x;
		this.y = y;
		this.parent = game;
		this.color = color;
	}

	public void update(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public Bitmap getDrawingPic() {
		// Unhealthy balls return null, which the view skips when drawing.
		return health ? BallView.pics[color] : null;
	}

	public void sick(List<Ball> ambulance) {
		if (health) {
			ambulance.add(this);
			// The flag is cleared before spreading, so neighbors cannot add this ball again and
			// each group member joins the list once.
			health = false;
			infect(ambulance);
		}
	}

	public void cure() {
		health = true;
	}
	
	private boolean canInfect(int otherColor) {
		return this != DEAD_BALL && color == otherColor;
	}

	public void infect(List<Ball> ambulance) {

		Ball upBall = this.getUp();
		if (upBall.canInfect(color)) {
			upBall.sick(ambulance);
		}
		Ball downBall = this.getDown();
		if (downBall.canInfect(color)) {
			downBall.sick(ambulance);
		}
		Ball leftBall = this.getLeft();
		if (leftBall.canInfect(color)) {
			leftBall.sick(ambulance);
		}
		Ball rightBall = this.getRight();
		if (rightBall.canInfect(color)) {
			rightBall.sick(ambulance);
		}

	}

	private Ball getUp() {
		return parent.getBall(this.x, this.y - 1);
	}

	private Ball getDown() {
		return parent.getBall(this.x, this.y + 1);
	}

	private Ball getLeft() {
		return parent.getBall(this.x - 1, this.y);
	}

	private Ball getRight() {
		return parent.getBall(this.x + 1, this.y);
	}

}
