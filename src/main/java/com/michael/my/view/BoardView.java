/*
 * Draws the board grid, where each map cell holds a tile key, renders tile images scaled to the
 * screen width, and converts between grid indexes and pixels. A caller has to run load before the
 * first draw so that icons is filled for every key the map uses. A connecting path passed to
 * drawLine is drawn once, and the same onDraw pass clears its two end tiles and the selection.
 * nextOne grows the grid dimensions step by step between rounds.
 */
package com.michael.my.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.michael.lineme.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the tile grid. map[x][y] is a tile index into icons, and 0 means empty.
 */
public class BoardView extends View {

	public int[][] map;
	SharedPreferences.Editor editor;
	SharedPreferences get = null;
	SharedPreferences  sp = null;
	/**
	 * Start at 10 by 10. nextOne can raise yCount to 12, and xCount is capped at 10.
	 */
	public int xCount,yCount;
	boolean other;
	public int iconSize, iconCounts;// 游戏图形大小,图形总数
	protected Bitmap[] icons;// 图形 瓦片data
	private Point[] path;
	protected List<Point> selected;// 选定图形的list
	public BoardView(Context context, AttributeSet atts) {
		super(context, atts);
         xCount=10;yCount=10;other=false;
		map = new int[xCount][yCount];
		iconSize = 100;
		iconCounts = 19;
		// Slot 0 is unused because 0 means empty, so keys run from 1 to iconCounts - 1.
		icons = new Bitmap[iconCounts];
		path = null;
		selected = new ArrayList<Point>();
		get = context.getSharedPreferences("sp", Activity.MODE_PRIVATE);
	}

	/**
	 * calIconSize must run first, because loadBitmaps renders each drawable at the current
	 * iconSize. With iconCounts 19, keys 1 to 18 are filled from f1 to f18. A count of 13 would
	 * instead use f19 and f20 for keys 11 and 12.
	 */
	public void load() {
		Resources r = this.getResources();
		calIconSize();
		loadBitmaps(1, r.getDrawable(R.drawable.f1));
		loadBitmaps(2, r.getDrawable(R.drawable.f2));
		loadBitmaps(3, r.getDrawable(R.drawable.f3));
		loadBitmaps(4, r.getDrawable(R.drawable.f4));
		loadBitmaps(5, r.getDrawable(R.drawable.f5));
		loadBitmaps(6, r.getDrawable(R.drawable.f6));
		loadBitmaps(7, r.getDrawable(R.drawable.f7));
		loadBitmaps(8, r.getDrawable(R.drawable.f8));
		loadBitmaps(9, r.getDrawable(R.drawable.f9));
		loadBitmaps(10, r.getDrawable(R.drawable.f10));
		
		if(iconCounts==13){
			loadBitmaps(11, r.getDrawable(R.drawable.f19));
			loadBitmaps(12, r.getDrawable(R.drawable.f20));
		}
		
		if (iconCounts == 14||iconCounts==17||iconCounts==19) {
		loadBitmaps(11, r.getDrawable(R.drawable.f11));
		loadBitmaps(12, r.getDrawable(R.drawable.f12));
		loadBitmaps(13, r.getDrawable(R.drawable.f13));
		}
		if(iconCounts==17||iconCounts==19){
		loadBitmaps(14, r.getDrawable(R.drawable.f14));
		loadBitmaps(15, r.getDrawable(R.drawable.f15));
		loadBitmaps(16, r.getDrawable(R.drawable.f16));
		}
		if(iconCounts==19){
			loadBitmaps(17, r.getDrawable(R.drawable.f17));
			loadBitmaps(18, r.getDrawable(R.drawable.f18));

		}
	}

	public void calIconSize() {
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) this.getContext()).getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		// Tiles are square and fill the screen width. A 1080-pixel-wide screen with 10 columns
		// gives 108-pixel tiles.
		iconSize = dm.widthPixels / xCount;// 根据分辩率计算宽度，针对不同的屏幕自动调整
	}

	public void loadBitmaps(int key, Drawable d) {
		Bitmap bitmap = Bitmap.createBitmap(iconSize, iconSize,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		d.setBounds(0, 0, iconSize, iconSize);
		d.draw(canvas);
		icons[key] = bitmap;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Each segment joins tile centres. The path's two end tiles are then set to 0, so the tile
		// pass below already skips them. Path is cleared so that later redraws do not repeat the
		// line or the removal.
		if (path!=null&& path.length >= 2) {
			for (int i = 0; i < path.length - 1; i++) {
				Paint paint = new Paint();
				paint.setColor(Color.MAGENTA);
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(5);//粗细度
				Point p1 = this.indextoScreen(path[i].x, path[i].y);
				Point p2 = this.indextoScreen(path[i + 1].x, path[i + 1].y);
				
				canvas.drawLine(p1.x + iconSize / 2, p1.y + iconSize / 2, p2.x
						+ iconSize / 2, p2.y + iconSize / 2, paint);
			}
			Point p = path[0];
			map[p.x][p.y] = 0;
			p = path[path.length - 1];
			map[p.x][p.y] = 0;
			selected.clear();
			path = null;

		}
		for (int x = 0; x < map.length; x++)
			for (int y = 0; y < map[x].length; y++) {
				if (map[x][y] > 0) {
					Point p = this.indextoScreen(x, y);
					canvas.drawBitmap(icons[map[x][y]], p.x, p.y, null);

				}
			}

		// Selected tiles are redrawn larger over their cell. With iconSize 108 at pixel (216, 0)
		// the rectangle spans x 204 to 336 and y -12 to 114.
		for (Point p : selected) {
			Point pp = this.indextoScreen(p.x, p.y);
			if (map[p.x][p.y] >= 1) {
				canvas.drawBitmap( 
						icons[map[p.x][p.y]],
						null,
						new Rect(pp.x -20 +8, pp.y - 20+8,
								pp.x + iconSize + 20-8, pp.y + iconSize + 14-8),
						null);
			}
		}
	}

	public void drawLine(Point[] path) {
		this.path = path;
		this.invalidate();
	}

	public Point indextoScreen(int x, int y) {
		return new Point(iconSize * x, iconSize * y);
	}

	public Point screenToindex(int x, int y) {
		int ix = x / iconSize;
		int iy = y / iconSize;
		// Integer division floors the pixels. x 250 at iconSize 108 is column 2. Points past the
		// grid fall back to (0, 0).
		if (ix >= xCount || iy >= yCount)
			return new Point(0, 0);
		else
			return new Point(ix,iy);

	}
	
	public void nextOne(){
		//逐步加大
		if(other==false || xCount>=10){
			if(yCount<12){
			yCount=yCount+1;
			}
			other=true;
		}else{
			if(xCount<10){
			xCount=xCount+1;
			}
			other=false;
		}
	}
	public int getXCount(){
		return xCount;
	}
	public int getYCount(){
		return yCount;
	}
	/**
	 * Resets the tile count to 19, which load then treats as the full set of 18 tiles.
	 */
	public int setIcons (){
		iconCounts = 19;
		return iconCounts;
	}
	public void setAll(int g){
	}
}
