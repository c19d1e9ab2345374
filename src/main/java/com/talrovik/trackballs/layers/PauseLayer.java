/*
 * Shows the pause menu: a half-transparent grey rectangle over the whole camera, a centered panel
 * with a title, and home, reload and resume buttons in one row. The single instance is created on
 * the first getInstance call. onShowLayer slides the layer in; onHideLayer asks SceneManager to
 * hide the game layer and lets the current scene update again. Every button hides the layer and
 * plays a click unless sound is muted. Home then resets the game and loads the menu, reload
 * disposes the scene, resets and loads the next level, and resume sets the shared paused flag.
 */
package com.talrovik.trackballs.layers;

import android.os.Handler;

import com.talrovik.trackballs.BaseActivity;
import com.talrovik.trackballs.Managers.GameManager;
import com.talrovik.trackballs.Managers.ResourcesManager;
import com.talrovik.trackballs.Managers.SceneManager;
import com.talrovik.trackballs.Managers.UserData;
import com.talrovik.trackballs.music.SoundsAndMusic;

import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

public class PauseLayer extends ManagedLayer {

	/**
	 * Stays null until the first getInstance call builds the layer.
	 */
	public static PauseLayer INSTANCE = null;
	private Handler mHandlerToRestartTimer;
	Sprite LayerBG, home, resume,reload;
	
	public static PauseLayer getInstance() {
		if (INSTANCE == null)
			INSTANCE = new PauseLayer();
		return INSTANCE;
	}
	
	/**
	 * Stores the handler on the shared instance rather than on this, and returns that instance so
	 * calls can be chained.
	 */
	public PauseLayer setCallbackHandlerToRestartCountDown(Handler pHandlerToRestartTimer) {
		PauseLayer.getInstance().mHandlerToRestartTimer = pHandlerToRestartTimer;
		return PauseLayer.getInstance();
	}
	
	void animateSlideIn() {
		// Moves the layer's Y from minus half the camera height to 0 over 2 seconds.
		getInstance().registerEntityModifier(new MoveYModifier(2, -BaseActivity.CAMERA_HEIGHT / 2f, 0));
	}

	void animateSlideOut() {
		SceneManager.getInstance().hideGameLayer();
		// Clearing the ignore-update flag lets the current scene's updates run again once the menu
		// is gone.
		SceneManager.getInstance().getCurrentScene().setIgnoreUpdate(false);
	}

	@Override
	public void onLoadLayer() {
		Shape rect = new Rectangle(0,0, BaseActivity.CAMERA_WIDTH, BaseActivity.CAMERA_HEIGHT, ResourcesManager.getInstance().activity.getVertexBufferObjectManager());
		// Grey at 50% alpha dims the scene behind; it is attached before LayerBG so it is drawn
		// underneath the panel.
		rect.setColor(0.38f, 0.38f, 0.38f,.5f);
		this.attachChild(rect);
		LayerBG = new Sprite(0, 0, ResourcesManager.getInstance().pauseLayerTextureRegion, ResourcesManager.getInstance().activity.getVertexBufferObjectManager());
		// Keeps three quarters of the texture's width, as in the other panels: 400 becomes 300.
		LayerBG.setSize(LayerBG.getWidth()-LayerBG.getWidth()/4, LayerBG.getHeight());
		LayerBG.setAnchorCenter(0, 0);
		LayerBG.setPosition(mCamera.getWidth() / 2 - LayerBG.getWidth() / 2, mCamera.getHeight() / 2 - LayerBG.getHeight() / 2);
		this.attachChild(LayerBG);

		Text title = new Text(0, 0, ResourcesManager.getInstance().moregamesfont, "Game Paused",  ResourcesManager.getInstance().activity.getVertexBufferObjectManager());

		title.setAnchorCenter(0, 0);
		title.setPosition(LayerBG.getWidth() / 2 - title.getWidth() / 2, (LayerBG.getHeight() / 4) - title.getHeight() / 2);
		LayerBG.attachChild(title);

		home = new Sprite(0, 0, ResourcesManager.getInstance().homeButtonTextureRegion, ResourcesManager.getInstance().activity.getVertexBufferObjectManager()) {
			@Override
	        public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {				
				if (pSceneTouchEvent.isActionUp()) {
					// Hiding comes first, so the scene's updates are re-enabled before the game is
					// reset and the menu scene is loaded.
					onHideLayer();
					if (!UserData.getInstance().isSoundMuted()){
					 SoundsAndMusic.mButtonClickSound.play();
					}
					 GameManager.getInstance().resetGame();
					 SceneManager.getInstance().loadMenuScene(ResourcesManager.getInstance().engine);  
				}
				return true;
			}
		};
		home.setSize(70, 70);
		// All three buttons share the row at three quarters of the panel height; their x values
		// come from 1/4, 1/2 and 3/4 of the width, so a 300-wide panel gives home 75 - 35 = 40,
		// reload 115 and resume 190.
		home.setPosition(LayerBG.getWidth() / 4 - home.getWidth() / 2, (3 * LayerBG.getHeight()) / 4 - home.getHeight() / 2);
		LayerBG.attachChild(home);
		registerTouchArea(home);
		
		resume = new Sprite(0, 0, ResourcesManager.getInstance().resumeButtonTextureRegion, ResourcesManager.getInstance().activity.getVertexBufferObjectManager()) {
			@Override
	        public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {				
				if (pSceneTouchEvent.isActionUp()) {
					 if (!UserData.getInstance().isSoundMuted()) {
						 SoundsAndMusic.mButtonClickSound.play();
					 }
					onHideLayer();
					// The flag is set after onHideLayer has already asked for the layer to be
					// hidden.
					BaseActivity.paused = true;
				}
				return true;
			}
		};
		resume.setSize(70, 70);
		resume.setPosition((3 * LayerBG.getWidth()) / 4 - resume.getWidth() / 2, (3 * LayerBG.getHeight()) / 4 - resume.getHeight() / 2);
		LayerBG.attachChild(resume);
		registerTouchArea(resume);
		 
		reload = new Sprite(0, 0, ResourcesManager.getInstance().replayButtonTextureRegion, ResourcesManager.getInstance().activity.getVertexBufferObjectManager()) {
			@Override
	        public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {				
				if (pSceneTouchEvent.isActionUp()) {
					 if (!UserData.getInstance().isSoundMuted()) {
						 SoundsAndMusic.mButtonClickSound.play();
					 }
					 onHideLayer();
					 // Disposal happens after the layer hide and before resetGame, so the old
					 // scene is gone when loadNextLevel runs.
					 SceneManager.getInstance().getCurrentScene().disposeScene();					
					 GameManager.getInstance().resetGame();
					 SceneManager.getInstance().loadNextLevel(ResourcesManager.getInstance().engine);
				}
				
				return true;
			}
		};
		reload.setSize(70, 70);
		reload.setPosition(LayerBG.getWidth() / 2 - reload.getWidth() / 2, (3 * LayerBG.getHeight()) / 4 - reload.getHeight() / 2);
		LayerBG.attachChild(reload);
		registerTouchArea(reload);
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
