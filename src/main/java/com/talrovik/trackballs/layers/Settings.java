/*
 * Shows the settings popup: a dimmed full-camera rectangle, a centered panel with a title, a music
 * toggle and a close button. The toggle's on-click resumes the menu theme and clears the mute flag
 * in UserData, and its off-click pauses the music and sets the flag. Other layers read that flag
 * before playing their click sounds. When the layer loads, the stored mute flag picks the toggle's
 * starting tile and, if sound is on, starts the music. Hiding asks SceneManager to hide the game
 * layer and lets the current scene update again.
 */
package com.talrovik.trackballs.layers;

import com.talrovik.trackballs.BaseActivity;
import com.talrovik.trackballs.Managers.ResourcesManager;
import com.talrovik.trackballs.Managers.SceneManager;
import com.talrovik.trackballs.Managers.UserData;
import com.talrovik.trackballs.ToggleButtonSprite;
import com.talrovik.trackballs.ToggleButtonSpriteInterface;
import com.talrovik.trackballs.music.SoundsAndMusic;

import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

public class Settings extends ManagedLayer {

	/**
	 * Built once at class load; getInstance always returns this object.
	 */
	private static final Settings INSTANCE = new Settings();
	Sprite LayerBG, close;
	ToggleButtonSprite musicMenuItem;

	public static Settings getInstance() {
		return INSTANCE;
	}

	void animateSlideIn() {
		// Moves the layer's Y from 0 to half the camera height over 50 seconds.
		getInstance().registerEntityModifier(new MoveYModifier(50f, 0, BaseActivity.CAMERA_HEIGHT / 2f));
	}

	void animateSlideOut() {
		SceneManager.getInstance().hideGameLayer();
		SceneManager.getInstance().getCurrentScene().setIgnoreUpdate(false);
	}

	@Override
	public void onLoadLayer() {
		Shape rect = new Rectangle(0,0, BaseActivity.CAMERA_WIDTH, BaseActivity.CAMERA_HEIGHT, ResourcesManager.getInstance().activity.getVertexBufferObjectManager());
		rect.setColor(0.38f, 0.38f, 0.38f,.5f);
		this.attachChild(rect);
		LayerBG = new Sprite(0, 0, ResourcesManager.getInstance().popupblankTextureregion, ResourcesManager.getInstance().activity.getVertexBufferObjectManager());
		LayerBG.setSize(LayerBG.getWidth()-LayerBG.getWidth()/4, LayerBG.getHeight());
		LayerBG.setAnchorCenter(0, 0);
		LayerBG.setPosition(mCamera.getWidth() / 2 - LayerBG.getWidth() / 2, mCamera.getHeight() / 2 - LayerBG.getHeight() / 2);
		this.attachChild(LayerBG);

		Text title = new Text(0, 0, ResourcesManager.getInstance().moregamesfont, "Settings",  ResourcesManager.getInstance().activity.getVertexBufferObjectManager());

		title.setAnchorCenter(0, 0);
		title.setPosition(LayerBG.getWidth() / 2 - title.getWidth() / 2, (LayerBG.getHeight() / 4) - title.getHeight() / 2);
		LayerBG.attachChild(title);

		musicMenuItem = new ToggleButtonSprite(0, 0, ResourcesManager.getInstance().musicTextureRegion, ResourcesManager.getInstance().activity.getVertexBufferObjectManager());
		LayerBG.attachChild(musicMenuItem);
		musicMenuItem.setOnToggleClickListener(new ToggleButtonSpriteInterface() {
			
			@Override
			public void onOnClick(ToggleButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Acts only if the theme exists and is not already playing, so the mute flag is
				// cleared only when music really resumes; with no theme loaded the flag stays as
				// it was.
				if (SoundsAndMusic.mMenuThemeMusic != null && !SoundsAndMusic.mMenuThemeMusic.isPlaying()) {
					SoundsAndMusic.mMenuThemeMusic.resume();
					UserData.getInstance().setSoundMuted(false);
				}		
			}
			@Override
			public void onOffClick(ToggleButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Mirrors the on-click: the mute flag is set only when playing music is actually
				// paused.
				if (SoundsAndMusic.mMenuThemeMusic != null && SoundsAndMusic.mMenuThemeMusic.isPlaying()) {
					SoundsAndMusic.mMenuThemeMusic.pause();
					UserData.getInstance().setSoundMuted(true);
				}
				
			}
		});
		registerTouchArea(musicMenuItem);
		// Tile 0 is paired with sound on and tile 1 with muted; when sound is on but the theme is
		// null, no tile is set here.
		if (!UserData.getInstance().isSoundMuted()) {
			if (SoundsAndMusic.mMenuThemeMusic != null) {
				musicMenuItem.setCurrentTileIndex(0);
				SoundsAndMusic.mMenuThemeMusic.play();
			}
		} else
			musicMenuItem.setCurrentTileIndex(1);
		
		// Scales the 50-unit base size per axis, so a scalingFactorX of 1.5 gives a width of 75.
		musicMenuItem.setSize(50*ResourcesManager.getInstance().scalingFactorX, 50*ResourcesManager.getInstance().scalingFactorY);
		// Centered horizontally; its y is half the panel height, with sizes taken scaled.
		musicMenuItem.setPosition(LayerBG.getWidthScaled()/2-musicMenuItem.getWidthScaled()/2, LayerBG.getHeightScaled()/2);
				
		close = new Sprite(0, 0, ResourcesManager.getInstance().closeButtonTextureRegion, ResourcesManager.getInstance().activity.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// The handler does not check the action, so it runs for every touch event
				// delivered to the button, not only the release.
				onHideLayer();	
				if (!UserData.getInstance().isSoundMuted()){
				  SoundsAndMusic.mButtonClickSound.play();
				}
				return true;
			}
		};
		close.setSize(45*ResourcesManager.getInstance().scalingFactorX, 45*ResourcesManager.getInstance().scalingFactorY);
		// The button hangs half its width past the panel's right edge; y is -11 times
		// scalingFactorX, so a factor of 2 gives -22.
		close.setPosition(LayerBG.getWidth() - close.getWidthScaled()/2, -11*ResourcesManager.getInstance().scalingFactorX);
		LayerBG.attachChild(close);
		registerTouchArea(close);
	}

	@Override
	public void onShowLayer() {
		animateSlideIn();
	}

	@Override
	public void onHideLayer() {
		animateSlideOut();
	}

	@Override
	public void onUnloadLayer() {
	}

}
