/*
 * Shows the game-completed panel over the game scene: a centered background sprite carrying a
 * title, a home button and a Twitter button. The panel and buttons are built in onLoadLayer, and
 * only the two buttons are registered as touch areas. onShowLayer slides the layer in, hides the
 * game scene's pause button and unregisters it from this layer's touch areas. onHideLayer slides
 * it out, asks SceneManager to hide the game layer and shows and registers the pause button again.
 */
package com.talrovik.trackballs.layers;

import com.talrovik.trackballs.BaseActivity;
import com.talrovik.trackballs.GameScene;
import com.talrovik.trackballs.Managers.GameManager;
import com.talrovik.trackballs.Managers.ResourcesManager;
import com.talrovik.trackballs.Managers.SceneManager;
import com.talrovik.trackballs.Managers.UserData;
import com.talrovik.trackballs.music.SoundsAndMusic;

import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

public class LevelWonLayer extends ManagedLayer {

	/**
	 * Created eagerly at class load, so getInstance always returns this one object and the sprites
	 * built in onLoadLayer stay in its fields between shows.
	 */
	private static final LevelWonLayer INSTANCE = new LevelWonLayer();
	Sprite LayerBG, home,twitter;

	public static LevelWonLayer getInstance() {
		return INSTANCE;
	}

	void animateSlideIn() { 
		GameScene.getInstance().pause.setVisible(false);
		unregisterTouchArea(GameScene.getInstance().pause);
		// Moves the whole layer's Y from 0 to half the camera height; with a camera height of 800
		// it ends at 400.
		getInstance().registerEntityModifier(new MoveYModifier(200f, 0, BaseActivity.CAMERA_HEIGHT / 2f));
	}

	void animateSlideOut() {
		// Starts from the layer's current Y rather than a fixed value, so hiding mid-slide does
		// not jump; hideGameLayer is called right away, not when the move ends.
		getInstance().registerEntityModifier(new MoveYModifier(50f, getInstance().getY(), BaseActivity.CAMERA_HEIGHT));
		SceneManager.getInstance().hideGameLayer();
		GameScene.getInstance().pause.setVisible(true);
		registerTouchArea(GameScene.getInstance().pause);
	}

	@Override
	public void onLoadLayer() {
		LayerBG = new Sprite(0, 0, ResourcesManager.getInstance().levelwonLayerBGTextureRegion, ResourcesManager.getInstance().activity.getVertexBufferObjectManager());
		// Keeps three quarters of the texture's width and the full height, so a 400-wide region
		// becomes 300 wide.
		LayerBG.setSize(LayerBG.getWidth()-LayerBG.getWidth()/4, LayerBG.getHeight());
		LayerBG.setAnchorCenter(0, 0);
		// With the anchor at the bottom-left corner, subtracting half the size centers the panel:
		// a 300-wide panel on a 480-wide camera gets x = 240 - 150 = 90.
		LayerBG.setPosition(mCamera.getWidth() / 2 - LayerBG.getWidth() / 2, mCamera.getHeight() / 2 - LayerBG.getHeight() / 2);
		this.attachChild(LayerBG);

		Text title = new Text(0, 0, ResourcesManager.getInstance().moregamesfont, "Game Completed",  ResourcesManager.getInstance().activity.getVertexBufferObjectManager());

		title.setAnchorCenter(0, 0);
		// Coordinates are in the panel's local space because the title is attached to LayerBG, not
		// to the layer.
		title.setPosition(LayerBG.getWidth() / 2 - title.getWidth() / 2, (LayerBG.getHeight() / 4) - title.getHeight() / 2);
		LayerBG.attachChild(title);
		
		switch (GameManager.getInstance().getMode()) {
		case 1:
			UserData.getInstance().getHighScoreForMode1();
			break;
		case 2:
			UserData.getInstance().getHighScoreForMode2();
			break;	
		case 3:
			UserData.getInstance().getHighScoreForMode3();
		default:
			break;
		}
		
		home = new Sprite(0, 0, ResourcesManager.getInstance().homeButtonTextureRegion, ResourcesManager.getInstance().activity.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Only the release acts, but returning true still consumes the down and move
				// events of the same tap.
				if (pSceneTouchEvent.isActionUp()) {
					// Hides the layer before resetting the game and loading the menu, so the pause
					// button is restored first.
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
		// Horizontally centered; y is the panel height less one and a half button heights, so a
		// 500-high panel gives 500 - 105 = 395.
		home.setPosition(LayerBG.getWidth() / 2 - home.getWidth() / 2, LayerBG.getHeight() - ((3 * home.getHeight()) / 2));
		LayerBG.attachChild(home);
		registerTouchArea(home);
		
		twitter = new Sprite(0, 0, ResourcesManager.getInstance().twitterTextureRegion, ResourcesManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
			// Android UI work must run on the UI thread, so the Twitter action is posted there
			// instead of running in the engine's touch callback; only the release posts it.
			if (pSceneTouchEvent.isActionUp()) {
				// Posting the Runnable means onTwitterClick runs later on the UI thread, after
				// this touch callback has returned true.
				ResourcesManager.getInstance().activity.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
					ResourcesManager.getInstance().activity.onTwitterClick();
					}
				});
			}
				return true;
			}
		};
		twitter.setSize(70, 70);
		// Sits one home-button width to the right of home's x, on the same row as home.
		twitter.setPosition(home.getX()+ home.getWidth(), LayerBG.getHeight() - ((3 * home.getHeight()) / 2));
		LayerBG.attachChild(twitter);
		registerTouchArea(twitter);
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
