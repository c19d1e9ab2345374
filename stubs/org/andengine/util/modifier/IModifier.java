package org.andengine.util.modifier;

/**
 * Stand-in for AndEngine's IModifier: changes an item over the seconds it is updated, until it is finished.
 */
public interface IModifier<T> {
	public void onUpdate(final float pSecondsElapsed, final T pItem);

	public boolean isFinished();
}
