package com.michael.my.view;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.michael.lineme.R;
import com.michael.my.lianlian.SoundPlay;
import com.michael.my.lianlian.WelActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The tile game: deals a round, links two equal tiles by a line of at most two turns through empty
 * cells, runs the countdown and the tip and refresh tools, and reports to WelActivity.
 */
public class GameView extends BoardView {

	private int totalTime = 300;
	private int leftTime;
	private int tipNum, refreshNum;
	private boolean ticking;
	private OnTimerListener timerListener;
	private OnStateListener stateListener;
	private OnToolsChangeListener toolsChangeListener;
	private Handler handler = new Handler(Looper.getMainLooper());
	private Runnable tick = new Runnable() {
		public void run() {
			leftTime--;
			timerListener.onTimer(leftTime);
			if (leftTime <= 0) {
				stopTimer();
				stateListener.OnStateChanged(2);
			} else {
				handler.postDelayed(this, 1000);
			}
		}
	};

	public GameView(Context context, AttributeSet atts) {
		super(context, atts);
	}

	public static void initSound(Context context) {
		WelActivity.soundPlay = new SoundPlay();
		WelActivity.soundPlay.loadSfx(context, R.raw.choose);
		WelActivity.soundPlay.loadSfx(context, R.raw.disappear1);
	}

	public void setOnTimerListener(OnTimerListener listener) {
		timerListener = listener;
	}

	public void setOnStateListener(OnStateListener listener) {
		stateListener = listener;
	}

	public void setOnToolsChangedListener(OnToolsChangeListener listener) {
		toolsChangeListener = listener;
	}

	public int getTotalTime() {
		return totalTime;
	}

	public int getTipNum() {
		return tipNum;
	}

	public int getRefreshNum() {
		return refreshNum;
	}

	public void setMode(int mode) {
		stateListener.OnStateChanged(mode);
	}

	/**
	 * Deals pairs of random tiles over every cell but the outer ring, which stays empty so that a
	 * line can run round the edge.
	 */
	public void startPlay() {
		setIcons();
		map = new int[getXCount()][getYCount()];
		load();
		int inner = (xCount - 2) * (yCount - 2);
		for (int i = 0; i + 1 < inner; i += 2) {
			int kind = 1 + (int) (Math.random() * (iconCounts - 1));
			map[1 + i % (xCount - 2)][1 + i / (xCount - 2)] = kind;
			map[1 + (i + 1) % (xCount - 2)][1 + (i + 1) / (xCount - 2)] = kind;
		}
		shuffle();
		selected.clear();
		tipNum = 3;
		refreshNum = 3;
		toolsChangeListener.onTipChanged(tipNum);
		toolsChangeListener.onRefreshChanged(refreshNum);
		pauseTimer();
		leftTime = totalTime;
		timerListener.onTimer(leftTime);
		startTimer();
		invalidate();
	}

	public void startNextPlay() {
		nextOne();
		startPlay();
	}

	public void startTimer() {
		if (!ticking && leftTime > 0) {
			ticking = true;
			handler.postDelayed(tick, 1000);
		}
	}

	public void pauseTimer() {
		ticking = false;
		handler.removeCallbacks(tick);
	}

	/**
	 * Ends the round's countdown; unlike a pause, startTimer cannot resume it.
	 */
	public void stopTimer() {
		pauseTimer();
		leftTime = 0;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() != MotionEvent.ACTION_DOWN) {
			return true;
		}
		Point p = screenToindex((int) event.getX(), (int) event.getY());
		if (map[p.x][p.y] == 0) {
			return true;
		}
		Point[] path = selected.size() == 1 ? findPath(selected.get(0), p) : null;
		if (path != null) {
			clearPair(path);
		} else {
			selected.clear();
			selected.add(p);
			WelActivity.soundPlay.play(R.raw.choose);
			invalidate();
		}
		return true;
	}

	public void autoClear() {
		if (tipNum == 0) {
			return;
		}
		for (int x = 0; x < xCount; x++)
			for (int y = 0; y < yCount; y++)
				for (int i = 0; i < xCount; i++)
					for (int j = 0; j < yCount; j++) {
						Point[] path = findPath(new Point(x, y), new Point(i, j));
						if (path != null) {
							tipNum--;
							toolsChangeListener.onTipChanged(tipNum);
							clearPair(path);
							return;
						}
					}
	}

	public void refreshChange() {
		if (refreshNum == 0) {
			return;
		}
		refreshNum--;
		toolsChangeListener.onRefreshChanged(refreshNum);
		shuffle();
		selected.clear();
		invalidate();
	}

	/**
	 * Shuffles the tiles left over the cells they hold.
	 */
	private void shuffle() {
		List<Integer> kinds = new ArrayList<Integer>();
		for (int x = 0; x < xCount; x++)
			for (int y = 0; y < yCount; y++)
				if (map[x][y] > 0)
					kinds.add(map[x][y]);
		Collections.shuffle(kinds);
		for (int x = 0; x < xCount; x++)
			for (int y = 0; y < yCount; y++)
				if (map[x][y] > 0)
					map[x][y] = kinds.remove(0);
	}

	/**
	 * Empties both ends at once, so a cleared board is won without waiting for BoardView to draw
	 * the line.
	 */
	private void clearPair(Point[] path) {
		Point a = path[0], b = path[path.length - 1];
		map[a.x][a.y] = 0;
		map[b.x][b.y] = 0;
		selected.clear();
		drawLine(path);
		WelActivity.soundPlay.play(R.raw.disappear1);
		for (int x = 0; x < xCount; x++)
			for (int y = 0; y < yCount; y++)
				if (map[x][y] > 0)
					return;
		stopTimer();
		stateListener.OnStateChanged(1);
	}

	/**
	 * The line from a to b through empty cells with at most two turns, as its corner points, or
	 * null when the two tiles differ or no such line exists.
	 */
	private Point[] findPath(Point a, Point b) {
		if (a.equals(b) || map[a.x][a.y] == 0 || map[a.x][a.y] != map[b.x][b.y]) {
			return null;
		}
		if (clear(a, b)) {
			return new Point[] { a, b };
		}
		Point c = corner(a, b);
		if (c != null) {
			return new Point[] { a, c, b };
		}
		int[][] dirs = { { 1, 0 }, { -1, 0 }, { 0, 1 }, { 0, -1 } };
		for (int[] d : dirs)
			for (Point p = new Point(a.x + d[0], a.y + d[1]); p.x >= 0 && p.y >= 0 && p.x < xCount
					&& p.y < yCount && map[p.x][p.y] == 0; p = new Point(p.x + d[0], p.y + d[1])) {
				c = corner(p, b);
				if (c != null) {
					return new Point[] { a, p, c, b };
				}
			}
		return null;
	}

	private Point corner(Point a, Point b) {
		Point[] corners = { new Point(a.x, b.y), new Point(b.x, a.y) };
		for (Point c : corners)
			if (map[c.x][c.y] == 0 && clear(a, c) && clear(c, b))
				return c;
		return null;
	}

	/**
	 * True when a and b share a row or a column and every cell between them is empty.
	 */
	private boolean clear(Point a, Point b) {
		if (a.x != b.x && a.y != b.y) {
			return false;
		}
		int dx = Integer.signum(b.x - a.x), dy = Integer.signum(b.y - a.y);
		for (int x = a.x + dx, y = a.y + dy; x != b.x || y != b.y; x += dx, y += dy)
			if (map[x][y] != 0)
				return false;
		return true;
	}
}
