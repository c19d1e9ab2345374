/*
 * Shows the level-complete panel over the game as one shared instance, with home, replay,
 * next-level and Twitter buttons. Showing it hides the game scene's pause button; hiding it slides
 * the panel down, asks SceneManager to hide the game layer and restores that button. Each game
 * button first calls onHideLayer and plays the click sound unless muted. Home then loads the menu,
 * replay counts toward an ad and reloads the current mode, and next advances the level and target
 * and loads the next level.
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
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

public class LevelCompleteLayer extends ManagedLayer {

	private static final LevelCompleteLayer INSTANCE = new LevelCompleteLayer();

	Sprite LayerBG;
	Sprite home;
	Sprite reload;
	Sprite next;
	ButtonSprite twitter;

	public static LevelCompleteLayer getInstance() {
		return INSTANCE;
	}

	void animateSlideIn() {
		// The pause button is hidden and its touch area dropped while the panel is up, and
		// animateSlideOut puts both back.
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
		// The pause button is restored only when it is hidden, so a second hide does not register
		// its touch area twice.
		if (!GameScene.getInstance().pause.isVisible()) {
			GameScene.getInstance().pause.setVisible(true);
			registerTouchArea(GameScene.getInstance().pause);
		}

	}

	@Override
	public void onLoadLayer() {
		LayerBG = new Sprite(
				0,
				0,
				ResourcesManager.getInstance().levelFailLayerBGTextureRegion,
				ResourcesManager.getInstance().activity
						.getVertexBufferObjectManager());
		// Sets the background to its own size, so this panel keeps the full texture width.
		LayerBG.setSize((LayerBG.getWidth()), (LayerBG.getHeight()));

		LayerBG.setAnchorCenter(0, 0);

		// With anchor (0,0), subtracting half the size centres the background. A camera width of
		// 800 and a background width of 500 give x = 150.
		LayerBG.setPosition((mCamera.getWidth() / 2) - (LayerBG.getWidth() / 2),
				(mCamera.getHeight() / 2) - (LayerBG.getHeight() / 2));

		attachChild(LayerBG);

		Text title = new Text(0, 0, ResourcesManager.getInstance().moregamesfont, "Level Completed", ResourcesManager.
				getInstance().activity.getVertexBufferObjectManager());
		title.setAnchorCenter(0, 0);
		// Centres the title horizontally inside the background and places its middle at a quarter
		// of the background's height.
		title.setPosition((LayerBG.getWidth()/2)-(title.getWidth()/2),(LayerBG.getHeight()/4)-(title.getHeight()/2));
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
					SceneManager.getInstance().loadMenuScene(
							ResourcesManager.getInstance().engine);
					GameManager.getInstance().resetGame();
				}
				return true;
			}

		};
		home.setSize(70, 70);
		// With a 500-wide background, the home button's x is 100 - 70 + 90 = 120, and the other
		// buttons are spaced from it.
		home.setPosition((LayerBG.getWidth() / 5) - (home.getWidth()) + 90,
				(LayerBG.getHeight() * 3 / 4) - (home.getHeight() / 2));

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

					// showAds runs first, so every replay press advances the shared ad counter,
					// even when no ad is shown.
					showAds();
					onHideLayer();
					if (!UserData.getInstance().isSoundMuted())
						SoundsAndMusic.mButtonClickSound.play();
					SceneManager.getInstance().getCurrentScene().detachSelf();
					GameManager.getInstance().resetGame();
					// The mode passed to reloadGame is read from GameManager after resetGame has
					// run.
					SceneManager.getInstance().reloadGame(
							ResourcesManager.getInstance().engine,
							GameManager.getInstance().getMode());
				}
				return true;
			}

		};

		reload.setSize(70, 70);
		// This replaces the position given to the constructor. Each button sits 2.25 × 70 / 2 =
		// 78.75 right of the previous one, so home at 120 puts replay at 198.75, next at 277.5 and
		// Twitter at 356.25, all on one row.
		reload.setPosition(home.getX() + (2.25f*reload.getWidth()/2),
				(LayerBG.getHeight() * 3 / 4) - (reload.getHeight() / 2));
		LayerBG.attachChild(reload);

		registerTouchArea(reload);

		next = new Sprite(
				(LayerBG.getWidth() * 3 / 4) - (home.getWidth() / 2),
				(LayerBG.getHeight() * 3 / 4),
				ResourcesManager.getInstance().nextButtonTextureRegion,
				ResourcesManager.getInstance().activity
						.getVertexBufferObjectManager()) {

			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {

					onHideLayer();
					// The level and target are incremented and the current scene is disposed
					// before loadNextLevel is called.
					GameManager.getInstance().incrementLevel();
					GameManager.getInstance().incrementTarget();
					if (!UserData.getInstance().isSoundMuted())
						SoundsAndMusic.mButtonClickSound.play();
					SceneManager.getInstance().getCurrentScene().disposeScene();
					SceneManager.getInstance().loadNextLevel(
							ResourcesManager.getInstance().engine);
				}
				return true;
			}

		};

		next.setSize(70, 70);
		next.setPosition(reload.getX() + (2.25f*reload.getWidth()/2),
				(LayerBG.getHeight() * 3 / 4) - (reload.getHeight() / 2));
		LayerBG.attachChild(next);

		registerTouchArea(next);

		twitter = new ButtonSprite((LayerBG.getWidth() * 3 / 4)
				- (home.getWidth() / 2), (LayerBG.getHeight() * 3 / 4),
				ResourcesManager.getInstance().twitterTextureRegion,
				ResourcesManager.getInstance().activity
						.getVertexBufferObjectManager());
		twitter.setOnClickListener(new ButtonSprite.OnClickListener() {

			@Override
			public void onClick(ButtonSprite buttonSprite, float touchAreaLocalX, float touchAreaLocalY) {

				// The Twitter action is posted to the Android UI thread with runOnUiThread,
				// because this click handler runs inside the engine rather than on that thread.
				ResourcesManager.getInstance().activity.runOnUiThread(new Runnable() {
					public void run() 
					{ 
						ResourcesManager.getInstance().activity.onTwitterClick();
					}
					});
			}
		});
		twitter.setSize(70, 70);
		twitter.setPosition(next.getX() + (2.25f*reload.getWidth()/2),
				(LayerBG.getHeight() * 3 / 4) - (reload.getHeight() / 2));
		LayerBG.attachChild(twitter);

		// The ButtonSprite receives clicks only through a registered touch area, the same as the
		// sprites.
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

	/**
	 * Counts replay presses in BaseActivity.failCount, which LevelFailed also increments. The
	 * count rises even after the ad-free purchase. Without that purchase, an ad shows whenever the
	 * count is a multiple of 5: the 5th press, the 10th, and so on.
	 */
	private void showAds() {
		
		BaseActivity.failCount++;
		if (!GameFrameworkPrefInApp.getIsAdsFreeVersionPurchased(ResourcesManager.getInstance().activity)){
		// show ads on every fifth call
		if(BaseActivity.failCount%5==0){
	           
			// AdColony is used when BaseActivity reports an ad available; otherwise revmob's
			// full-screen ad is posted to the UI thread.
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
