/*
 * Stores the best score and its holder's name for each difficulty in the "records"
 * SharedPreferences file, under keys built from the difficulty name. init must run first, since
 * every other method reads the static sp. showRecord lists all three levels in a dialog.
 */
package com.michael.togames;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class Trophy {

	private static SharedPreferences sp;

	public static void init(Context context) {
		sp = context.getSharedPreferences("records", Context.MODE_PRIVATE);

	}

	public static boolean isBrokenRecord(int score,Difficulty difficulty) {
		// An unset record reads as 0, so any positive score counts as a new record on that level.
		int i=sp.getInt(difficulty+"-record", 0);
		System.out.println("我的分数："+i);
		return score > sp.getInt(difficulty+"-record", 0);
	}

	public static void saveBrokenRecord(int score, String recordBreaker,Difficulty difficulty) {
		// commit writes synchronously and replaces the previous score and name together.
		sp.edit().putInt(difficulty+"-record", score).putString(difficulty+"-breaker", recordBreaker)
				.commit();
	}

	public static void showRecord(Context context) {
		System.out.println("分数："+sp.getInt(Difficulty.EASY+"-record", 0)+"名字：");
		fenshu();
        AlertDialog.Builder adb2 = new AlertDialog.Builder(context);
        // 设置对话框标题
        adb2.setTitle("游戏高分榜");
        // 设置选择对话框中的列表
        List<String> recordStrs = new ArrayList<String>();
        for(int i=3;i<6;i++){
        	// Reads the keys saveBrokenRecord writes, from the names of codes 3 to 5, e.g.
        	// "EASY-record"; missing entries show 0 and "mr. UFO".
        	String fenshu=String.valueOf(sp.getInt(Difficulty.getByCode(i)+"-record",0));
            String name=sp.getString(Difficulty.getByCode(i)+"-breaker", "mr. UFO");
        	recordStrs.add(Difficulty.desc(i)+" : "+name+" : "+fenshu);
        }
        adb2.setItems(recordStrs.toArray(new String[0]), null);

        // 产生对话框
        adb2.create().show();
	}
	/**
	 * Prints the EASY record and its holder to standard output; nothing is shown on screen.
	 */
	public static void fenshu() {
		String fenshu=String.valueOf(sp.getInt(Difficulty.EASY+"-record",0));
		String name=sp.getString(Difficulty.EASY+"-breaker", "mr. UFO");
		System.out.println("我的"+name+":"+fenshu);
	}
}
