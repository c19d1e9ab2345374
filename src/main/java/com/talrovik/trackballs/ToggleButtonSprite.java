package com.talrovik.trackballs;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A two-tile toggle: tile 0 is on, tile 1 off. A touch released on it flips the tile and tells the listener
 * the new state. It takes every touch on it, so a menu never sees it as an item.
 */
public class ToggleButtonSprite extends TiledSprite {
	private ToggleButtonSpriteInterface mOnToggleClickListener;

	public ToggleButtonSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public void setOnToggleClickListener(ToggleButtonSpriteInterface pOnToggleClickListener) {
		mOnToggleClickListener = pOnToggleClickListener;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionUp()) {
			boolean turnsOff = getCurrentTileIndex() == 0;
			setCurrentTileIndex(turnsOff ? 1 : 0);
			if (mOnToggleClickListener != null) {
				if (turnsOff) {
					mOnToggleClickListener.onOffClick(this, pTouchAreaLocalX, pTouchAreaLocalY);
				} else {
					mOnToggleClickListener.onOnClick(this, pTouchAreaLocalX, pTouchAreaLocalY);
				}
			}
		}
		return true;
	}
}
