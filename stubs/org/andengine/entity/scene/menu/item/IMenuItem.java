package org.andengine.entity.scene.menu.item;

import org.andengine.entity.shape.IShape;

/**
 * Stand-in for AndEngine's IMenuItem: a touchable item of a MenuScene with its id.
 */
public interface IMenuItem extends IShape {
	public int getID();

	public void onSelected();

	public void onUnselected();
}
