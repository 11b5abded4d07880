/*
 * Runs the main menu, where three start images open different game screens and a help image
 * reveals help text while a looping background track plays. onCreate first calls initAd, which
 * reads shared preferences, reports to MobclickAgent and shows an interstitial. It then gives all
 * four images an ImageListener. The shared "sp" preferences carry the "speed" mode chosen here, a
 * "one" flag written on the first destroy, and a "time" stamp stored on later launches. playM in
 * onResume and release in onPause give each foreground period its own player.
 */
package com.michael.lineme;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.michael.my.lianlian.WelActivity;
import com.michael.my.view.GameView;
import com.michael.toremoves.BallGameStartActivity;
import com.qhad.ads.sdk.adcore.Qhad;
import com.umeng.analytics.MobclickAgent;

public class MainActivity extends Activity {
	private ImageView start,start2,start3,help;
	private TextView helpText;
	private MediaPlayer player;
    String line=null;
    long lineTime;
    SharedPreferences.Editor editor;
	SharedPreferences get=null;
	SharedPreferences sp=null;
	String online=null;
	int money;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);	
		 
		// initAd must run before the listeners can fire, because the click handlers use editor,
		// which it creates.
		initAd();
		
		start=(ImageView) findViewById(R.id.start);
		 start2=(ImageView) findViewById(R.id.start2);
		 start3=(ImageView) findViewById(R.id.start3);
		 help=(ImageView) findViewById(R.id.help);
		 helpText=(TextView) findViewById(R.id.helptext);
		start.setOnClickListener(new ImageListener());
		start2.setOnClickListener(new ImageListener());
		start3.setOnClickListener(new ImageListener());
	    help.setOnClickListener(new ImageListener());
	}

	class ImageListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			Animation at=AnimationUtils.loadAnimation(MainActivity.this, R.anim.scale);
			v.startAnimation(at);
			// Every image except help pauses the music before leaving, and the help image keeps it
			// playing.
			if(v.getId()!=R.id.help){
			player.pause();
			}
			if (v.getId() == R.id.start) {
				
				Intent intent = new Intent();
				intent.setClass(MainActivity.this, MyPoint.class);
				startActivity(intent);
			}
			else if(v.getId()==R.id.start2){
				
				Intent intent2=new Intent(MainActivity.this,BallGameStartActivity.class);
				// The mode is committed synchronously before the next activity starts: "no" before
				// the ball game and "speed" before WelActivity.
				editor.putString("speed","no");
				editor.commit();
				startActivity(intent2);
			}
			else if (v.getId()==R.id.start3) {
				Intent intent=new Intent();
				editor.putString("speed","speed");
				editor.commit();
				intent.setClass(MainActivity.this, WelActivity.class);
				startActivity(intent);	
			}
			else{
				helpText.setText(R.string.helpme);
				Animation ata=AnimationUtils.loadAnimation(MainActivity.this, R.anim.alpha);
				helpText.startAnimation(ata);	
			}
		}
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// Only the first back event opens the exit dialog, and repeats from holding the key go to
		// the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			showTips();
			result = true;
		} else
			result = super.onKeyDown(keyCode, event);
		return result;
	}

	private void showTips() {
		AlertDialog alertDialog = new AlertDialog.Builder(this).setTitle("退出游戏").setMessage("确定要退出吗？")
				.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {		
								finish();			
								player.pause();
							}
						}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				}).create();

		alertDialog.show();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// "one" is written only when it is absent, so only the first destroy writes it; initAd
		// stores a launch time only once this key exists.
		if (get.getString("one", null) == null){
			editor.putString("one", "2");
			editor.commit();
		}
		};

	@Override
	public void onResume() {
		super.onResume();
		// A new looping player is created and started on every resume. onPause releases it.
		playM();
	
		MobclickAgent.onResume(this);
		helpText.setText("");
	}

	@Override
	public void onPause() {
		super.onPause();

		player.release();
		MobclickAgent.onPause(this);
	}

	public void initAd() {
	     get = getSharedPreferences("sp", MODE_PRIVATE);
	     lineTime = System.currentTimeMillis();
		 sp=getSharedPreferences("sp", MODE_PRIVATE);
		 editor=sp.edit();
		MobclickAgent.updateOnlineConfig(this);
		online = MobclickAgent.getConfigParams(this, "4_52");
		if (get.getString("one", null) != null) {
			System.out.println(lineTime + ":now!");
			editor.putLong("time", lineTime);
			editor.commit();
		}
		initJXad();

		initBDad();

		initQQad();

		showBtAd();

		showJxcp();
		
	}


	@Override
	protected void onStart() {
		super.onStart();
		
	}

	public void playM() {
		GameView.initSound(MainActivity.this);
		player = MediaPlayer.create(this, R.raw.bg);
		player.setLooping(true);
		player.start();
	}

	public void initJXad() {
	}

	public void initBDad() {
	}
    
	public void initQQad() {
	}
	
	public void showBtAd(){
	}
	
	/**
	 * Shows a Qhad interstitial with a fixed slot key. Of the five ad hooks that initAd calls,
	 * this is the only one with a body.
	 */
	public void showJxcp(){
		Qhad.showInterstitial(this,"aFavaxme3X",false);
	}

}
