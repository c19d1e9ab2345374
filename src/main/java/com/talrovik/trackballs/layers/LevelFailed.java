/*
 * Shows the game-failed panel over a dimmed game as one shared instance, with a home button and a
 * replay button. Showing it hides the game scene's pause button; hiding it slides the panel down,
 * asks SceneManager to hide the game layer and restores that button. Home resets the game and
 * loads the menu. Replay counts toward an ad, removes the current scene and reloads the game in
 * the current mode.
 */
package com.talrovik.trackballs.layers;

import android.util.Log;

import com.talrovik.trackballs.BaseActivity;
import com.talrovik.trackballs.GameScene;
import com.talrovik.trackballs.Managers.GameManager;
import com.talrovik.trackballs.Managers.ResourcesManager;
import com.talrovik.trackballs.Managers.SceneManager;
import com.talrovik.trackballs.Managers.UserData;
import com.talrovik.trackballs.dbutil.GameFrameworkPrefInApp;
import com.talrovik.trackballs.music.SoundsAndMusic;
import com.jirbo.adcolony.AdColonyVideoAd;

import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

public class LevelFailed extends ManagedLayer {

	private static final LevelFailed INSTANCE = new LevelFailed();

	Sprite LayerBG;
	Sprite home;

	Sprite reload;

	public static LevelFailed getInstance() {
		return INSTANCE;
	}

	void animateSlideIn() {
		GameScene.getInstance().pause.setVisible(false);
		unregisterTouchArea(GameScene.getInstance().pause);

		getInstance().registerEntityModifier(
				new MoveYModifier(200f, 0, BaseActivity.CAMERA_HEIGHT / 2));
	}

	void animateSlideOut() {
		getInstance().registerEntityModifier(
				new MoveYModifier(50f, getInstance().getY(),
						BaseActivity.CAMERA_HEIGHT));
		SceneManager.getInstance().hideGameLayer();
 
		// This guard keeps a repeated hide from registering the pause button's touch area a second
		// time.
		if (!GameScene.getInstance().pause.isVisible()) {
			GameScene.getInstance().pause.setVisible(true);
			registerTouchArea(GameScene.getInstance().pause);
		}

	}

	@Override
	public void onLoadLayer() {
		// A full-camera grey rectangle at half alpha, attached before the background so it is
		// drawn beneath the panel and dims the game behind it.
		Shape rect = new Rectangle(0, 0, mCamera.getWidth(),
				mCamera.getHeight(), ResourcesManager.getInstance().activity
						.getVertexBufferObjectManager());
		rect.setColor(0.38f, 0.38f, 0.38f, 0.5f);
		attachChild(rect);

		LayerBG = new Sprite(
				0,
				0,
				ResourcesManager.getInstance().levelFailLayerBGTextureRegion,
				ResourcesManager.getInstance().activity
						.getVertexBufferObjectManager());
		// Narrows the background to three quarters of its texture width, so 600 becomes 450.
		LayerBG.setSize((LayerBG.getWidth()) - (LayerBG.getWidth() / 4),
				(LayerBG.getHeight()));

		LayerBG.setAnchorCenter(0, 0);

		// Centres the background on the camera from its (0,0) anchor. A camera width of 800 and a
		// background width of 450 give x = 175.
		LayerBG.setPosition((mCamera.getWidth() / 2) - (LayerBG.getWidth() / 2),
				(mCamera.getHeight() / 2) - (LayerBG.getHeight() / 2));

		attachChild(LayerBG);

		Text title = new Text(0, 0,
				ResourcesManager.getInstance().moregamesfont, "Game Failed",
				ResourcesManager.getInstance().activity
						.getVertexBufferObjectManager());
		title.setAnchorCenter(0, 0);
		title.setPosition((LayerBG.getWidth() / 2) - (title.getWidth() / 2),
				(LayerBG.getHeight() / 4) - (title.getHeight() / 2));
		LayerBG.attachChild(title);

		home = new Sprite(
				0,
				0,
				ResourcesManager.getInstance().homeButtonTextureRegion,
				ResourcesManager.getInstance().activity
						.getVertexBufferObjectManager()) {

			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					onHideLayer();
					if (!UserData.getInstance().isSoundMuted())
						SoundsAndMusic.mButtonClickSound.play();
					// The game state is reset before the menu scene loads.
					GameManager.getInstance().resetGame();
					// Only home goes to the menu; replay reloads the game from this layer.
					SceneManager.getInstance().loadMenuScene(
							ResourcesManager.getInstance().engine);
				}
				// Returns false even after acting, so the scene may offer the same event to other
				// touch areas.
				return false;
			}
		};
		home.setSize(70, 70);
		// Centred horizontally. The y value is three quarters of the height minus 70 plus 20, so a
		// 400-high background puts the button at 250.
		home.setPosition((LayerBG.getWidth() / 2) - (home.getWidth() / 2),
				(LayerBG.getHeight() * 3 / 4) - (home.getHeight()) + 20);

		LayerBG.attachChild(home);

		registerTouchArea(home);

		reload = new Sprite(
				(LayerBG.getWidth() * 3 / 4) - (home.getWidth() / 2),
				(LayerBG.getHeight() * 3 / 4),
				ResourcesManager.getInstance().replayButtonTextureRegion,
				ResourcesManager.getInstance().activity
						.getVertexBufferObjectManager()) {

			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {

					// The shared counter in showAds advances on every replay press, before the
					// layer hides.
					showAds();
					onHideLayer();
					if (!UserData.getInstance().isSoundMuted())
						SoundsAndMusic.mButtonClickSound.play();
					// The current scene is detached from its parent before the game is reset and
					// reloaded.
					SceneManager.getInstance().getCurrentScene().detachSelf();
					GameManager.getInstance().resetGame();
					// The mode is read from GameManager after resetGame has run and is passed to
					// reloadGame.
					SceneManager.getInstance().reloadGame(
							ResourcesManager.getInstance().engine,
							GameManager.getInstance().getMode());
				}
				return true;
			}

		};

		reload.setSize(70, 70);
		// This replaces the constructor's position. The x value centres the button at three
		// quarters of the background width, and the y value matches the home button's.
		reload.setPosition(
				(LayerBG.getWidth() * 3 / 4) - (reload.getWidth() / 2),
				(LayerBG.getHeight() * 3 / 4) - (reload.getHeight()) + 20);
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

	/**
	 * Shares BaseActivity.failCount with LevelCompleteLayer and increments it on every replay. An
	 * ad shows on each multiple of 5 unless the ad-free version was bought. AdColony is used
	 * first; otherwise revmob is shown on the UI thread.
	 */
	private void showAds() {
		
		BaseActivity.failCount++;
		if (!GameFrameworkPrefInApp.getIsAdsFreeVersionPurchased(ResourcesManager.getInstance().activity)){
		// show ads on every fifth call
		if(BaseActivity.failCount%5==0){
	           
			if (BaseActivity.isAdcolonyAdAvailable) {
					Log.d("TRackBalls","not highlighted adcolony available");
					AdColonyVideoAd ad = new AdColonyVideoAd("ADCOLONY_ZONE_ID").withListener(ResourcesManager.getInstance().activity);
					ad.show();
				}

				// not available use revmob
			else {

				ResourcesManager.getInstance().activity.runOnUiThread(new Runnable() {
	                public void run() 
	                { 
	                	ResourcesManager.getInstance().activity.revmob.showFullscreen(ResourcesManager.getInstance().activity);
	                }
				});
				
			}
		}
	}
	}

}
