/*
 * Listener set on a ToggleButtonSprite through setOnToggleClickListener, with one callback per
 * toggle direction and the touch point in the sprite's local coordinates.
 */
package com.talrovik.trackballs;

public interface ToggleButtonSpriteInterface {
	public void onOnClick(ToggleButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY);
	public void onOffClick(ToggleButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY);
}
