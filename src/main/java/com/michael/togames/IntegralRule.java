package com.michael.togames;

public class IntegralRule {

	static int lastDead = 0;// 上次消除个够数

	public static int calScore(int dead) {
		// lastDead is static; each new BallGame sets it back to 0. E.g. 4 removed after 6:
		// 4*(6+4) = 40; after 3: 16.
		int score=lastDead<5?dead*dead:dead*(lastDead+dead);
		lastDead=dead;
		return score;
	}
}
