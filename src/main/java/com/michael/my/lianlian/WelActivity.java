/*
 * Runs one round of the tile-matching game around a GameView, with looping background music, ad
 * calls, and a result popup at the end of each round. Settings come from the "sp" preferences
 * through setArg: the "speed" key picks the mode, "mypoint" holds the current level and "open" the
 * highest unlocked level. GameView calls back into this activity through the timer, state and tool
 * listeners. Win and loss states go through the handler, which records progress, shows the popup
 * and decides whether to show an interstitial ad.
 */
package com.michael.my.lianlian;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.michael.lineme.MyPoint;
import com.michael.lineme.R;
import com.michael.my.view.GameView;
import com.michael.my.view.OnStateListener;
import com.michael.my.view.OnTimerListener;
import com.michael.my.view.OnToolsChangeListener;
import com.qhad.ads.sdk.adcore.Qhad;
import com.umeng.analytics.MobclickAgent;

public class WelActivity extends Activity implements View.OnClickListener,
		OnTimerListener, OnStateListener, OnToolsChangeListener {

	private ImageButton btnPlay, btnRefresh, btnTip;
	ImageButton btn_menu, btn_replay, btn_next;

	private ProgressBar progress;
	private TextView textRefreshNum, textTipNum;
	private ImageView imgTitle;
	private ImageView musicbt;
	private MediaPlayer player;
	public static SoundPlay soundPlay;
	SharedPreferences set = null;
	SharedPreferences get = null;
	SharedPreferences.Editor ed = null;
	Intent inten;
	private ImageView clock;
	View view;
	/**
	 * adOnNextWin alternates between wins in speed mode. musicOn keeps the mute choice across
	 * pause and resume.
	 */
	boolean adOnNextWin,musicOn;
	int vaul;
	/**
	 * level is loaded by setOpen. elapsedTime is set by the handler before the popup text uses it.
	 */
	int level,time,elapsedTime;
	public int mypass=0;
	Animation shake03;
	private MyDialog dialog;
	PopupWindow pop;
	TextView text_msg,text_time;
	String gMode="";
	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);// 表示基类的初始化方法
		setContentView(R.layout.welcome);// 表示将welcome.xml界面展示出来
        adOnNextWin=false;
		musicOn=true;
		btnRefresh = (ImageButton) findViewById(R.id.refresh_btn);
		btnTip = (ImageButton) findViewById(R.id.tip_btn);
		gameView = (GameView) findViewById(R.id.game_view);
		clock = (ImageView) findViewById(R.id.clock);
		progress = (ProgressBar) findViewById(R.id.timer);
		textRefreshNum = (TextView) findViewById(R.id.text_refresh_num);
		textTipNum = (TextView) findViewById(R.id.text_tip_num);
		musicbt = (ImageView) findViewById(R.id.musicbt);

		// Must run before anything reads get, ed, gMode or level; onDestroy and setOpen rely on
		// the editor created here.
		setArg();

		// The bar counts down from the game's total time, because onTimer sets its progress to the
		// time left.
		progress.setMax(gameView.getTotalTime());
		btnRefresh.setOnClickListener(this);
		btnTip.setOnClickListener(this);
		musicbt.setOnClickListener(this);
		gameView.setOnTimerListener(this);
		gameView.setOnStateListener(this);
		gameView.setOnToolsChangedListener(this);
		GameView.initSound(this);
		inten = this.getIntent();
        
		startGame();
		player = MediaPlayer.create(this, R.raw.back2new);
		player.setLooping(true);
		
		// initBDad has an empty body, so only initJXad puts an ad on screen, a floating banner.
		initBDad();
		initJXad();
	}

	protected void onPause() {
		super.onPause();
		// Pauses the analytics session that onResume resumes, and switches the game to mode 3, the
		// same code OnStateChanged treats as a timer pause.
		MobclickAgent.onPause(this);
		gameView.setMode(3);
		// musicOn keeps the player's mute choice, so a paused activity resumes music only if it was
		// on.
		if(musicOn==true){
			player.pause();
		}
	}
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		if(musicOn==true){
			player.start();
		}
		// The timer restarts on every resume, including the first one after onCreate.
		gameView.startTimer();
	}
     protected void onDestroy() {
		super.onDestroy();
				
		// Resets the mode key, so the next activity reads "no" in setArg and starts in normal mode
		// unless "speed" is written again.
		ed.putString("speed", "no");
		ed.commit();
		gameView.setMode(5);
        player.stop();
        player.release();
        // Any popup still showing is dismissed so its window does not outlive the activity.
        if(pop!=null){
        	pop.dismiss();
        }
	}
	public void startGame() {
		Animation transIn = AnimationUtils.loadAnimation(this, R.anim.trans_in);
		
		
		set=getSharedPreferences("sp", MODE_PRIVATE);
		gameView.setVisibility(View.VISIBLE);
		btnRefresh.setVisibility(View.VISIBLE);
		btnTip.setVisibility(View.VISIBLE);
		progress.setVisibility(View.VISIBLE);
		clock.setVisibility(View.VISIBLE);
		textRefreshNum.setVisibility(View.VISIBLE);
		textTipNum.setVisibility(View.VISIBLE);
		btnRefresh.startAnimation(transIn);
		btnTip.startAnimation(transIn);
		gameView.startAnimation(transIn);
		gameView.startPlay();
		// Loaded here for handler message 10, which shakes the clock icon.
		shake03 = AnimationUtils.loadAnimation(WelActivity.this, R.anim.shake);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.menu_imgbtn:
			finish();
			break;
		case R.id.replay_imgbtn:
			gameView.startPlay();
			break;
		// Speed mode continues with the next board in place. Otherwise the activity finishes and
		// opens the MyPoint activity.
		case R.id.next_imgbtn:
			if(gMode.equalsIgnoreCase("speed")){
				gameView.startNextPlay();
			}else{			
				Intent inte=new Intent();
				inte.setClass(WelActivity.this, MyPoint.class);
				finish();
				startActivity(inte);
			}
			break;
		case R.id.refresh_btn:
			Animation shake01 = AnimationUtils.loadAnimation(this, R.anim.shake);
			btnRefresh.startAnimation(shake01);
			gameView.refreshChange();
			break;
		case R.id.tip_btn:
			Animation shake02 = AnimationUtils.loadAnimation(this, R.anim.shake);
			btnTip.startAnimation(shake02);
			gameView.autoClear();
			break;
		case R.id.musicbt:

			if (player.isPlaying()) {
				musicbt.setImageResource(R.drawable.musicoff);
				// Recording the choice in musicOn keeps onPause and onResume from overriding the
				// mute button.
				musicOn=false;
				player.pause();
			} else {
				musicbt.setImageResource(R.drawable.musicon);
				musicOn=true;
				player.start();
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onTimer(int leftTime) {
		Log.i("onTimer", leftTime + "");
		progress.setProgress(leftTime);
	}

	@Override
	public void OnStateChanged(int stateMode) {
		// Codes 1 (win) and 2 (loss) go through the handler as messages 0 and 1. The popup is then
		// built on the handler's thread, the main thread that created the activity. Codes 3 and 5
		// pause or stop the timer directly.
		switch (stateMode) {
		case 1:
			handler.sendEmptyMessage(0);
			break;
		case 2:
			handler.sendEmptyMessage(1);
			break;
		case 3:
			gameView.pauseTimer();
			break;
		case 5:
			gameView.stopTimer();
			break;
		default:
			break;
		}
	}

	@Override
	public void onRefreshChanged(int count) {
		// The count argument is ignored. The label shows the number GameView reports.
		textRefreshNum.setText(gameView.getRefreshNum() + "");
	}

	@Override
	public void onTipChanged(int count) {
		textTipNum.setText(gameView.getTipNum() + "");
	}

	private GameView gameView;

	private Handler handler = new Handler() {

		public void handleMessage(Message msg) {
			time=gameView.getTotalTime();
			// Progress holds the time left, so this is the elapsed time. With total 300 and 120
			// left, elapsedTime is 180.
			elapsedTime=gameView.getTotalTime()-progress.getProgress();
			switch (msg.what) {

			case 0:

				// Runs before the popup so level holds the level just won when the ad rule below
				// reads it.
				setOpen();
				initPopupWindow("胜利!");
				if(gMode.equalsIgnoreCase("speed")){
					// In speed mode adOnNextWin flips on each win, so the interstitial appears on
					// every second win.
					if(adOnNextWin==true){
						showJxcp();
						adOnNextWin=false;
					}else {
						adOnNextWin=true;
					}
				}else{
                // In normal mode the interstitial shows after a win on a level above 4 that is a
                // multiple of 5, such as 5, 10 or 15. Every inner branch makes the same call.
                if(level>4){
                if(level%5==0){
                	if(level>9){
                		if(level%10==0){
                		showJxcp();
                		}else{
                		showJxcp();
                		}
                	}else{
                	showJxcp();
                	}
                }
                }
				}
				break;
			case 1:
				
				initPopupWindow("失败!");
				break;
			// No code in this activity sends message 10.
			case 10:
				clock.startAnimation(shake03);
				break;

			}

		}
	};

	public void quit() {
		WelActivity.this.finish();
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {  
        // Only the first press is handled, not auto-repeats while the key is held. Back then
        // closes the activity instead of taking the default behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK 
        		&& event.getRepeatCount() == 0) {  
          finish();
            return true;  
            } else {  
                return super.onKeyDown(keyCode, event);  
            }  
      }
	
	public void setArg(){
		// Both handles point at the same "sp" file. The editor made from set is kept for setOpen
		// and onDestroy.
		get = getSharedPreferences("sp", Activity.MODE_PRIVATE);
		set = getSharedPreferences("sp", Activity.MODE_PRIVATE);
		ed = set.edit();
		gMode=get.getString("speed", "no");
		}
	/**
	 * Raises the unlocked level to one past the level just won. With open 6 and level 6 it
	 * becomes 7; winning level 3 leaves it at 6. Speed mode never unlocks.
	 */
	public void setOpen(){

		level=get.getInt("mypoint", 1);
		// With no "open" stored, the default of 0 means the first normal-mode win always writes a
		// value. Winning level 1 stores 2.
		if(level>=get.getInt("open", 0)&&!gMode.equalsIgnoreCase("speed")){
			ed.putInt("open", level+1);
			ed.commit();
		}
	}
	
	public void initJXad(){
		// 图片浮标广告示例
		Qhad.showFloatbannerAd(this,
				"YOUR_FLOAT_BANNER_AD_ID",
				false,
				Qhad.FLOAT_BANNER_SIZE.SIZE_DEFAULT, 
				Qhad.FLOAT_LOCATION.BOTTOM 
				);
	}
	/**
	 * Called by the handler after wins, on every second win in speed mode and on qualifying levels
	 * in normal mode.
	 */
	public void showJxcp(){
		// 插屏广告示例
		Qhad.showInterstitial(this, 
				"YOUR_INTERSTITIAL_AD_ID",
				false );
	}
	public void initBDad(){
	}
	
	public void initQQad(){
	}
	
	public void initYp(){
	}
	
	public void showBtAd(){
	}

	public void loadBDcp(){
	}

	public void showBDcp(){
	}
	
	// 显示胜负结果弹窗
	public void initPopupWindow(String msg){
		LayoutInflater layoutInflater
        = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE); 
		  view = layoutInflater.inflate(R.layout.dialog_view, null); 
		  pop = new PopupWindow(view,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);  
		  pop.setContentView(view);
		  text_msg=(TextView)view.findViewById(R.id.text_message);
		  text_time=(TextView)view.findViewById(R.id.text_time);
		  btn_menu=(ImageButton)view.findViewById(R.id.menu_imgbtn);
		  btn_next=(ImageButton)view.findViewById(R.id.next_imgbtn);
		  btn_replay=(ImageButton)view.findViewById(R.id.replay_imgbtn);
		  text_msg.setText(msg);
		  // The "$" placeholder in the layout text becomes the score (300 - elapsedTime) * 30.
		  // With 180 seconds elapsed that is 120 * 30 = 3600.
		  text_time.setText(text_time.getText().toString().replace("$", String.valueOf((300-elapsedTime)*30)));
		  pop.setAnimationStyle(android.R.style.Animation_Dialog);  
		  pop.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape));
		  pop.showAtLocation((View) findViewById(R.id.wellayout), Gravity.CENTER, 0, 0);
		  
		  btn_menu.setOnClickListener(new Popbtn());
		  btn_next.setOnClickListener(new Popbtn());
		  btn_replay.setOnClickListener(new Popbtn());
		  view.setOnKeyListener(new View.OnKeyListener() {
			
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// The menu key is consumed while the popup shows. Other keys fall through.
				if (keyCode == KeyEvent.KEYCODE_MENU &&pop.isShowing()) {
		            return true;
		        } else {
		               return false;
		        }
			}
		});
		  
		  view.setOnTouchListener(new View.OnTouchListener() {
		            public boolean onTouch(View v, MotionEvent event) {
		                if (pop.isShowing()) { 
		                }
		                // Returning false leaves every touch to the normal handling.
		                return false;
		            }
		        });
		
	}
	/**
	 * Handles the popup's three buttons. The popup is dismissed before the chosen action, so
	 * finishing or replaying never leaves it on screen.
	 */
	class Popbtn implements View.OnClickListener {
		 @Override 
		 public void onClick(View v) {
			 pop.dismiss();
			switch (v.getId()) {
			case R.id.menu_imgbtn:
				finish();
				break;
			case R.id.replay_imgbtn:
				gameView.startPlay();
				break;
			case R.id.next_imgbtn:
				if(gMode.equalsIgnoreCase("speed")){
					gameView.startNextPlay();
				}else{				Intent inte=new Intent();
				inte.setClass(WelActivity.this, MyPoint.class);
				finish();
				startActivity(inte);
				}
				break;
			default:
				break;
			}
		 }
	}


}
