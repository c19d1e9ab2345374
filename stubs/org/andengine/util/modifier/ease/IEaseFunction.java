package org.andengine.util.modifier.ease;

// Stand-in for AndEngine's IEaseFunction: maps elapsed time to a 0..1 progress.
public interface IEaseFunction {
	public float getPercentage(float pSecondsElapsed, float pDuration);
}
