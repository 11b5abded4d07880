/*
 * Difficulty levels whose code is the number of ball colors used; getByCode and desc map codes 3
 * to 5 back, giving null or an empty string for any other code.
 */
package com.michael.togames;

public enum Difficulty {
	EASY(3),NORMAL(4),HARD(5);
	private int code;
	Difficulty(int code){
		this.code=code;
	}
	
	public int getCode(){
		return code;
	}



	public static Difficulty getByCode(int code){
		switch(code){
		case 3:return EASY;
		case 4:return NORMAL;
		case 5:return HARD;
		default:return null;
		}
	}
	
	
	public static String[] stringValues(){
		Difficulty[] values=values();
		String[] strings=new String[values.length];
		for(int i=0;i<strings.length;i++){
			strings[i]=values[i].toString();
		}
		return strings;
	}

	public static String desc(int dif){
		return 3==dif?"EASY":(4==dif?"NORMAL":(5==dif?"HARD":""));
	}
}
