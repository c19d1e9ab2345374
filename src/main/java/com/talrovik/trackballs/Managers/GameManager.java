/*
 * Keeps one game session's score, distance, level, target and mode in a lazily created singleton;
 * gameplay code changes these counters, and resetGame puts all of them back to their starting
 * values except the mode.
 */
package com.talrovik.trackballs.Managers;

public class GameManager {
	
	private static final int INITIAL_SCORE =0;
	private static final int INITIAL_TARGET=5;
	private int mCurrentScore=INITIAL_SCORE;
	private int mDistanceCovered=0;
	private static GameManager INSTANCE = null;
	private int mMode = 1;
	
	private int level=1;
	private int target=INITIAL_TARGET;
	
	GameManager(){
	
	}
	 
	public void incrementLevel(){
		
		level++;
	}
	 
	public void incrementTarget(){
		
		// The target grows by five on each call, so from the initial 5 it reads 10, 15 and then 20
		// after three calls.
		target+=5;
	}
	
	public int getLevel(){
		
		return level;
	}
	
	public int getTarget(){
		
		return target;
		
	}

	public static GameManager getInstance(){
		
		if(INSTANCE==null){
			INSTANCE = new GameManager();
 		}
		
		return INSTANCE;
	}
	
	public int getCurrentScore(){

		 return mCurrentScore;
	}

	public int getDistanceCovered(){
		
		return mDistanceCovered;
	}
	 
	public void incrementScore(int pIncrementBy){
		
		mCurrentScore+=pIncrementBy;
		
	}
	public void decrementScore(int pDecrementBy){
		// No lower bound is applied, so the score can go below zero.
		mCurrentScore-=pDecrementBy;
	}
	 
	public void setDistance(int pDistanceCovered){
		
		mDistanceCovered = pDistanceCovered;
		
	}

	public void setMode(int m)
	{
		mMode = m;
	}
	
	public int getMode()
	{
		return mMode;
	}

	public void resetGame(){
		
	mCurrentScore = INITIAL_SCORE;
	mDistanceCovered = 0;
	level =1;
	target = INITIAL_TARGET;
	
	}

}
