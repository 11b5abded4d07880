/*
 * Owns the grid of balls and the score. diagnosis flood-fills the tapped ball's same-color group
 * into the shared ambulance list, then either restores the group or scores it and compacts the
 * grid; checkNoInfectPossible reuses the same fill to test whether any removable group remains.
 */
package com.michael.togames;

import java.util.ArrayList;
import java.util.List;

public class BallGame{
	
	public static final int MEDICINE_COUNT=3;
	
	private final Ball balls[][];
	private final List<Ball> ambulance=new ArrayList<Ball>();
	
	private int score=0;
	private final int xCount;
	private final int yCount;
	public BallGame(int xCount,int yCount,Difficulty difficulty){
		
		this.xCount=xCount;
		this.yCount=yCount;
		IntegralRule.lastDead=0;
		balls=new Ball[yCount][xCount];
		for(int y=0;y<yCount;y++){
			for(int x=0;x<xCount;x++){
				

				//初始化balls
				int color=BallView.getRandomColor(difficulty.getCode());//色彩难度
				balls[y][x]=new Ball(x,y,color,this);
			}
		}
	}
	
	public int getScore() {
		return score;
	}

	public void cureAmbulance() {
		for(Ball each:ambulance){
			each.cure();
		}
	}
	
	public boolean diagnosis(int x,int y){
		ambulance.clear();
		getBall(x, y).sick(ambulance);
		
		boolean someOneDied=false;
		// A group must reach MEDICINE_COUNT balls to be removed; e.g. a group of 2 is cured and
		// returns false, while a first group of 4 scores 4*4 = 16.
		if(ambulance.size()<MEDICINE_COUNT){
			cureAmbulance();//回血
		}else{
			//计算得分
			score+=IntegralRule.calScore(ambulance.size());
			rebuilt();
			someOneDied=true;
		}
		
		
		return someOneDied;
	}
	
	public Ball getBall(int x,int y){
		Ball ball=null;
		try {
			ball=balls[y][x];
		} catch (IndexOutOfBoundsException e) {
			ball=Ball.DEAD_BALL;
		}
		return ball;
	}
	
	
	
	private void rebuilt(){
		int nullColumnCount=0;
		for(int x=0;x<xCount;x++){
			int y=yCount-1;
			int deadCountThisColumn=0;
			//do down for this column
			for(;y>=0;y--){
				if(!balls[y][x].health){
					deadCountThisColumn++;
				}else if(deadCountThisColumn>0){
					// Drops a healthy ball by the number of dead cells counted below it; e.g. with
					// two dead cells beneath, the ball at row 5 moves to row 7.
					balls[y+deadCountThisColumn][x]=balls[y][x];
					balls[y+deadCountThisColumn][x].update(x, y+deadCountThisColumn);
					balls[y][x]=Ball.DEAD_BALL;
				}
			}
			
			//do left
			if(nullColumnCount>0){
				y=yCount-1;
				for(;y>=0;y--){
					// Shifts the whole column left by the number of fully empty columns already
					// passed.
					balls[y][x-nullColumnCount]=balls[y][x];
					balls[y][x-nullColumnCount].update(x-nullColumnCount, y);
					balls[y][x]=Ball.DEAD_BALL;
				}
			}
			
			if(deadCountThisColumn==yCount){
				nullColumnCount++;
			}
			
			
		}
		
	}
	
	public boolean checkNoInfectPossible(){
		for(int y=yCount-1;y>=0;y--){
			for(int x=0;x<xCount;x++){
				Ball ball=balls[y][x];
				if(ball.health){
					// Each group is filled, measured and cured at once, so the health flags end as
					// they began.
					ambulance.clear();
					ball.sick(ambulance);
					int size=ambulance.size();
					cureAmbulance();
					
					if(size>=MEDICINE_COUNT){
						return false;
					}
				}
			}
		}
		return true;
	}
}
