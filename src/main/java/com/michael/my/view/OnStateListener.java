package com.michael.my.view;

/**
 * Game state callback; WelActivity treats 1 as win and 2 as lose.
 */
public interface OnStateListener {

	/**
	 * 游戏状态监听接口
	 * @param mode 
	 * 游戏的模式状态
	 */
	public void OnStateChanged(int mode);
}
