package com.michael.my.view;

/**
 * Reports the remaining tip and refresh counts after each change.
 */
public interface OnToolsChangeListener {
	
	/**
	 * 提示监听接口
	 * @param numCount
	 * 剩余提示次数
	 */
	public void onTipChanged(int numCount);

	/**
	 * 刷新监听接口
	 * @param numCount
	 * 剩余刷新次数
	 */
	public void onRefreshChanged(int numCount);

}
