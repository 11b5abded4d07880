/*
 * Custom view that draws the score and the ball grid and turns touches into moves in the game.
 * onSizeChanged picks the cell size in pixels from the view width. onTouchEvent maps a touch to a
 * cell and passes it to BallGame.diagnosis; after a removal it redraws and opens the end dialog
 * once no group of three remains. A SoundPool is built in the constructor, plays the tap sound and
 * is released on detach.
 */
package com.michael.togames;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.michael.lineme.R;
import com.michael.toremoves.BallGameStartActivity;

import java.util.HashMap;

@SuppressLint("ViewConstructor")
public class BallGameView extends View{
	
	
	public static final int GREEN=0;
	public static final int BLUE=1;
	public static final int RED=2;
	public static final int YELLOW=3;
	public static final int PURPLE=4;
	public int width;
	public int size=33;
	private int margin=9;
	//ball 乘法因子
	private int xCount=14;
	private int yCount=17;
	
	//起始点 加法因子
	private int startPointX=6;
	/**
	 * Computed once from the initial size of 33, so it stays 72 even after onSizeChanged changes
	 * size.
	 */
	private int startPointY=size*2+startPointX;
	private long lastEventTime=0;
	BallGameStartActivity ball;

	private BallGame game;
	public BallGameView(Context context,Difficulty difficulty){		
		super(context);
		initSounds();
		game=new BallGame(xCount,yCount,difficulty);
		
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {

		Log.d("宽", "" + w);
		Log.d("高", "" + h);

		this.width = w;
		// Widths outside this table fall back to 33-pixel cells; e.g. a 720-pixel width gives 50,
		// so 14 columns span 700 pixels.
		if (w == 480) {
			size = 33;
		} else if (w == 540) {
			size = 38;
		} else if (w == 640) {
			size = 45;
		} else if (w == 320) {
			size = 22;
		} else if (w == 720) {
			size = 50;
		} else if (w == 1080) {
			size = 76;
		} else {
			// 默认size
			size = 33;
		}
		super.onSizeChanged(w, h, oldw, oldh);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Paint p = new Paint();
		p.setColor(Color.TRANSPARENT);
		canvas.drawRect(margin, margin, getWidth() - margin,
				getHeight() - margin, p);

		// 画上部记录分数的东东
		Paint scoreP = new Paint();
		scoreP.setColor(Color.BLACK);
		scoreP.setTextSize(24);
		String scoreText = "总分 " + game.getScore();
		// The baseline sits at startPointY / 2 + margin, i.e. 72 / 2 + 9 = 45 pixels down.
		canvas.drawText(scoreText, margin, startPointY / 2 + margin, scoreP);

		// 画所有的球
		Paint ballP = new Paint();
		for (int y = 0; y < yCount; y++) {
			for (int x = 0; x < xCount; x++) {
				
				// Removed cells hold unhealthy balls or DEAD_BALL, whose picture is null, so they
				// are left blank.
				Bitmap pic=game.getBall(x, y).getDrawingPic();
				if(pic!=null){
					canvas.drawBitmap(pic, startPointX + size* x, startPointY
							+ size * y, ballP);
				}
				
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		long thisEventTime = event.getEventTime();
		long internal=thisEventTime - lastEventTime;
		// Plays once per touch, on its down event, before the throttle check.
		if(event.getAction()==MotionEvent.ACTION_DOWN){
			playSound(BLUE);
		}
		// lastEventTime is set only after a removal, so any event within 250 ms of the last
		// removal is ignored.
		if (internal< 250) {
			return true;
		}
		
		// The cast truncates toward zero; e.g. with size 33, a touch at x = 72 gives (72 - 6) / 33
		// = 2, and x = 3 gives 0 rather than -1.
		int x = (int) ((event.getX() - startPointX) / size);
		int y=(int) ((event.getY() - startPointY) / size);

		if(x>=xCount||x<0||y>=yCount||y<0){
			return true;
		}
		boolean someOneDied=game.diagnosis(x, y);
		if(someOneDied){
			invalidate();
			lastEventTime=thisEventTime;
			if(game.checkNoInfectPossible()){
				GameEndDialog.show(game.getScore(),getContext());
			}
		}
	
		return true;
	}





	//音效算法

	SoundPool soundPool;
	HashMap<Integer, Integer> soundPoolMap;// 音效文件集合

	private void initSounds() {
		soundPool = new SoundPool(4, // 同时播放音源数为4
				AudioManager.STREAM_MUSIC, // 流的类型
				100);
		soundPoolMap = new HashMap<Integer, Integer>();
		// Only BLUE is loaded, so playSound must be called with BLUE; soundPoolMap holds no other
		// key.
		soundPoolMap.put(BLUE, soundPool.load(getContext(), R.drawable.sel, 1));
	}

	/**
	 * 播放音效
	 * 
	 * @param sound
	 *            上面初始化音效中的key值
	 */
	public void playSound(int sound) {
		AudioManager am = (AudioManager) getContext().getSystemService(  
			    Context.AUDIO_SERVICE);  
		//返回当前AudioManager对象的音量值  
		float volumeCurrent = am.getStreamVolume(AudioManager.STREAM_MUSIC);  
		 
		soundPool.play(soundPoolMap.get(sound), // 指定要播放的音效
				volumeCurrent, // 左声道音量
				volumeCurrent, // 右声道音量
				1, // 优先级，0为最低
				0, // 循环次数，0无不循环，-1无永远循环
				1); // 回放速度 ，该值在0.5-2.0之间，1为正常速度
	}
	public int getSize() {
		return size;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		soundPool.release();
	}
}
