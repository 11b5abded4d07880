package com.michael.my.lianlian;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

/**
 * Sound effects from res/raw, loaded once and played by their raw id.
 */
public class SoundPlay {
	private SoundPool soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
	private HashMap<Integer, Integer> soundMap = new HashMap<Integer, Integer>();

	public void loadSfx(Context context, int raw) {
		soundMap.put(raw, soundPool.load(context, raw, 1));
	}

	public void play(int raw) {
		soundPool.play(soundMap.get(raw), 1, 1, 1, 0, 1);
	}
}
