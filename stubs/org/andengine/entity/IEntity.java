/*
 * AndEngine's IEntity declares many more methods than this stub, among them attachChild and
 * rotation.
 */
package org.andengine.entity;

import org.andengine.entity.modifier.IEntityModifier;

/**
 * Stand-in for AndEngine's IEntity: the calls made on a node of the scene graph through this type.
 */
public interface IEntity {
	public void onUpdate(final float pSecondsElapsed);

	public float getX();

	public float getY();

	public void setX(final float pX);

	public void setY(final float pY);

	public void setPosition(final float pX, final float pY);

	public float getWidth();

	public float getHeight();

	public float getWidthScaled();

	public float getHeightScaled();

	public void setSize(final float pWidth, final float pHeight);

	public IEntity getParent();

	public void setParent(final IEntity pEntity);

	public boolean detachChild(final IEntity pEntity);

	public boolean detachSelf();

	public void registerEntityModifier(final IEntityModifier pEntityModifier);

	public float[] convertLocalCoordinatesToSceneCoordinates(final float pX, final float pY);

	public float[] convertSceneCoordinatesToLocalCoordinates(final float pX, final float pY);
}
