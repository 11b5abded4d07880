/*
 * Presents a 100-cell level grid where the first N levels are playable, with N taken from "open"
 * in the "sp" preferences and defaulting to 1. MyAdapter reads that value while drawing and stores
 * it in unlocked, and ItemClickListener uses it to accept or refuse a tap. An open level saves its
 * one-based number as "mypoint" and hands over to WelActivity, while a locked one shows a toast. A
 * button opens a fixed ranking page, and a floating bottom banner is shown on creation.
 */
package com.michael.lineme;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.michael.my.lianlian.WelActivity;
import com.qhad.ads.sdk.adcore.Qhad;

public class MyPoint extends Activity {
	/**
	 * Holds the last "open" value read in getView, and the click listener relies on the grid
	 * having drawn cells first.
	 */
	public int unlocked = 0;
	SharedPreferences get=null;
	SharedPreferences sp=null;
	SharedPreferences.Editor editor;
	Button jiedaipage;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mypoint);
		GridView gridview = (GridView) findViewById(R.id.gridview);
		get = getSharedPreferences("sp", MODE_PRIVATE);
		sp=getSharedPreferences("sp", MODE_PRIVATE);
		editor=sp.edit();
		gridview.setAdapter(new MyAdapter());
		gridview.setOnItemClickListener(new ItemClickListener());
        jiedaipage=(Button) findViewById(R.id.jiedaipage);
        jiedaipage.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				 Intent webintent=new Intent();
				 webintent.setAction(Intent.ACTION_VIEW);
				 webintent.addCategory(Intent.CATEGORY_BROWSABLE);
				 webintent.setData(Uri.parse("https://rank.loans.example/conRank/?icode=INVITE01&from=qq"));
				 startActivity(webintent);
			}
	        });
        initJXad();
    	showAppx();
        initQQad();
		showBtAd();
	}

	class ItemClickListener implements AdapterView.OnItemClickListener {
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Positions are zero-based, so with open = 3 cells 0 to 2 pass and position 2 is
			// stored as level 3.
			if (position < unlocked) {
				editor.putInt("mypoint", position+1);
				editor.commit();
				Intent intent = new Intent();
				// This activity is finished before the game starts, so leaving the game does not
				// come back to this grid.
				MyPoint.this.finish();
				intent.setClass(MyPoint.this, WelActivity.class);
				startActivity(intent);
			} else {
				Toast toast = Toast.makeText(MyPoint.this, "上一个关卡你还没通过,无法打开这关！", Toast.LENGTH_SHORT);
				toast.show();
			}
		}
	}

	class MyAdapter extends BaseAdapter {
		/**
		 * Always 100 cells, however many are open.
		 */
		public int getCount() {
			return 100;
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// A new TextView is built for every cell, and convertView is not reused.
			TextView text = new TextView(MyPoint.this);
			// Read again for every cell, so the grid and unlocked follow the latest "open" value.
			// The default of 1 keeps the first level always playable.
			unlocked = get.getInt("open", 1);
			if (position < unlocked) {
				text.setText(String.valueOf(position + 1));
				text.setTextColor(Color.BLUE);
				text.setBackgroundResource(R.drawable.gq1);
				text.setGravity(Gravity.CENTER);
				text.setTextSize(30.0f);
			} else {

				text.setText("");
				text.setTextColor(Color.BLUE);
				text.setBackgroundResource(R.drawable.gqoff);
				text.setGravity(Gravity.CENTER);
				text.setTextSize(30.0f);

			}
			return text;
		}
	}

	public void initJXad(){
		Qhad.showFloatbannerAd(this,"uakbaIRNXi",false,Qhad.FLOAT_BANNER_SIZE.SIZE_DEFAULT,Qhad.FLOAT_LOCATION.BOTTOM);
	}
	
	public void initBDad(){
	}
    
	public void initQQad(){
	}
	
	public void showBtAd(){
	}
	
	public void showAppx(){
	}
}
