package com.michael.my.view;

/**
 * Receives the remaining time; WelActivity puts it directly on the progress bar.
 */
public interface OnTimerListener {

	/**
	 * 定时器监听接口
	 * @param leftTime 剩余时间
	 */
	public void onTimer(int leftTime);
}
