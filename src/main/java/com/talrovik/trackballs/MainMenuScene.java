/*
 * Builds the main menu: a scaled background sprite plus a MenuScene child holding play,
 * instructions, e-mail and about items, a music toggle, and buttons for more games and removing
 * ads. Item clicks come back through onMenuItemClicked, which plays the click sound unless muted
 * and hands off to the SceneManager or the activity. The mute flag in UserData decides the
 * toggle's starting tile and whether menu music starts, and the toggle callbacks write it back.
 * The more-games button opens whatever URL MoreGamesInterface returns at tap time.
 */
package com.talrovik.trackballs;

import android.content.Intent;
import android.net.Uri;

import com.talrovik.trackballs.Managers.ResourcesManager;
import com.talrovik.trackballs.Managers.SceneManager;
import com.talrovik.trackballs.Managers.UserData;
import com.talrovik.trackballs.dbutil.GameFrameworkPrefInApp;
import com.talrovik.trackballs.layers.AboutUs;
import com.talrovik.trackballs.layers.Instructions;
import com.talrovik.trackballs.music.SoundsAndMusic;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

public class MainMenuScene extends BaseScene implements MenuScene.IOnMenuItemClickListener{

	private Sprite background;
	
	/**
	 * Static, so each createScene call replaces the menu that every holder of this field sees.
	 */
	public static MenuScene menuChildScene;
	
	/**
	 * These IDs are the values onMenuItemClicked switches on, so each must stay unique and match
	 * its case there.
	 */
	private final int MENU_PLAY = 0;
	private final int MENU_INSTRUCTION = 1;
	private final int MENU_EMAIL = 2;
	private final int MENU_ABOUTUS = 3;
	
	/**
	 * Tile 0 shows the unmuted state and tile 1 the muted state, as set from the saved flag below.
	 */
	ToggleButtonSprite musicMenuItem;

	@Override
	public void createScene() 
	{
		createBackground();
		createMenuChildScene();
	}

	private void createMenuChildScene()  
	{
		menuChildScene=new MenuScene(camera);
		menuChildScene.setScale(1.0f);
		// Offsets the whole child menu, so every item position set later is shifted by this amount
		// on screen.
		menuChildScene.setPosition(80, 50);

		// The decorator draws the item at 2.5 times size while selected and at normal size
		// otherwise.
		final IMenuItem playMenuItem= new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_PLAY,resourcesManager.play_region,vbom),2.5f,1f);
		final IMenuItem instructionMenuItem=new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_INSTRUCTION,resourcesManager.instructions_region,vbom),2.5f,1f);
		final IMenuItem emailMenuItem=new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_EMAIL,resourcesManager.emailTextureRegion,vbom),2.5f,1f);
		final IMenuItem aboutusMenuItem=new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_ABOUTUS,resourcesManager.aboutus_region,vbom),2.5f,1f);
		
		musicMenuItem=new ToggleButtonSprite(0, 0, resourcesManager.musicTextureRegion, activity.getVertexBufferObjectManager());
		// The toggle is a plain touch area, not a menu item, so its taps reach the listener below
		// and never onMenuItemClicked.
		menuChildScene.attachChild(musicMenuItem);
		musicMenuItem.setOnToggleClickListener(new ToggleButtonSpriteInterface() {

			@Override
			public void onOnClick(ToggleButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// The mute flag changes only when playback state actually changes; music that failed
				// to load has none.
				if(SoundsAndMusic.mMenuThemeMusic != null && !SoundsAndMusic.mMenuThemeMusic.isPlaying()){
					SoundsAndMusic.mMenuThemeMusic.resume();
					UserData.getInstance().setSoundMuted(false);
				}
			}

			@Override
			public void onOffClick(ToggleButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(SoundsAndMusic.mMenuThemeMusic != null && SoundsAndMusic.mMenuThemeMusic.isPlaying()){
					SoundsAndMusic.mMenuThemeMusic.pause();
					UserData.getInstance().setSoundMuted(true);
				}
			}
		});
		menuChildScene.registerTouchArea(musicMenuItem);

		// When unmuted but the music failed to load, the tile is left as it is and nothing plays.
		if(!UserData.getInstance().isSoundMuted()){
			if(SoundsAndMusic.mMenuThemeMusic != null){
				musicMenuItem.setCurrentTileIndex(0);
				SoundsAndMusic.mMenuThemeMusic.play();
			}
		}
		else{
			musicMenuItem.setCurrentTileIndex(1);
		}

		
		if(!UserData.getInstance().isSoundMuted()){
			System.out.println("MUSIC TRUE");
			if(SoundsAndMusic.mMenuThemeMusic != null){
				SoundsAndMusic.mMenuThemeMusic.play();
			}
		}


	    // The position given here is replaced by the setPosition call after sizing.
	    final ButtonSprite moreGames = new ButtonSprite(camera.getWidth()/2, camera.getHeight(), ResourcesManager.getInstance().moreGamesTextureRegion, ResourcesManager.getInstance().vbom){
	        @Override
	        public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,
	                final float pTouchAreaLocalX,
	                final float pTouchAreaLocalY) {
				// Only the release opens the page, so one tap opens it once.
				if (pSceneTouchEvent.isActionUp()) {
					final Intent intentMoreApps = new Intent(Intent.ACTION_VIEW);
					intentMoreApps.setData(Uri.parse(MoreGamesInterface.getMoreGamesTargetUrl(activity)));
					activity.startActivity(intentMoreApps);
				}
				return true;
	        }
	    };
		// Scales a 125 by 40 button from a 480 by 320 layout; for a 800 by 480 camera that gives
		// about 208.3 by 60.
		moreGames.setSize((125f * camera.getWidth()/480f), 40f * camera.getHeight() /320f);
		// Right-aligns with a 30-unit margin; with the 800-wide example x is 800 - (208.3 + 30),
		// about 561.7, and y is 30.
		moreGames.setPosition(camera.getWidth() - (moreGames.getWidth() + 30f), 30f);
				menuChildScene.registerTouchArea(moreGames);
				menuChildScene.attachChild(moreGames);

				activity.removeAds = new ButtonSprite(0, 0, ResourcesManager.getInstance().removeAdsTextureRegion, activity.getVertexBufferObjectManager()){
					@Override
					public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,
							final float pTouchAreaLocalX,
							final float pTouchAreaLocalY) {
						// As with the more-games button, only the release starts the purchase flow
						// for the ads-free product id.
						if (pSceneTouchEvent.isActionUp()) {
							activity.initiatePurchase("com.talrovik.blastzombies.adsfree");
						}
						return true;
					}
				};
				activity.removeAds.setSize(125*ResourcesManager.getInstance().scalingFactorX, 40*ResourcesManager.getInstance().scalingFactorY);
				activity.removeAds.setPosition(80, 30);
				menuChildScene.registerTouchArea(activity.removeAds);
				menuChildScene.attachChild(activity.removeAds);

				// The button is shown only while the stored ads-free purchase flag is unset.
				if(!GameFrameworkPrefInApp.getIsAdsFreeVersionPurchased(activity))
					activity.removeAds.setVisible(true);
				else{
					activity.removeAds.setVisible(false);
				}

				// Adding order sets the item order the menu uses; the IDs, not the order, decide
				// what a click does.
				menuChildScene.addMenuItem(playMenuItem);
				menuChildScene.addMenuItem(instructionMenuItem);
				menuChildScene.addMenuItem(emailMenuItem);
				menuChildScene.addMenuItem(aboutusMenuItem);


				// Sizes and positions are set after buildAnimations, which lays the items out, so
				// the explicit values below are the ones that stay.
				menuChildScene.buildAnimations();
				// Turns off the menu scene's own background so the background sprite attached to
				// this scene shows through.
				menuChildScene.setBackgroundEnabled(false);
				// Both dimensions use the X factor, so these items keep their aspect ratio
				// whatever the vertical scaling.
				playMenuItem.setSize(125*ResourcesManager.getInstance().scalingFactorX, 100*ResourcesManager.getInstance().scalingFactorX);
				instructionMenuItem.setSize(50*ResourcesManager.getInstance().scalingFactorX, 50*ResourcesManager.getInstance().scalingFactorX);
				emailMenuItem.setSize(50*ResourcesManager.getInstance().scalingFactorX, 50*ResourcesManager.getInstance().scalingFactorX);
				aboutusMenuItem.setSize(50*ResourcesManager.getInstance().scalingFactorX, 50*ResourcesManager.getInstance().scalingFactorX);
				musicMenuItem.setSize(50*ResourcesManager.getInstance().scalingFactorX, 50*ResourcesManager.getInstance().scalingFactorX);

				// Centres the play item horizontally; with a 250-wide item on an 800-wide camera x
				// is 400 - 125 = 275.
				playMenuItem.setPosition((BaseActivity.CAMERA_WIDTH/2f)-(playMenuItem.getWidth()/2), BaseActivity.CAMERA_HEIGHT/2f);
				// Puts the instructions item 3.5 widths from the right edge and 5 units above the
				// bottom; a 50-wide item sits at width - 175.
				instructionMenuItem.setPosition((BaseActivity.CAMERA_WIDTH - (3*instructionMenuItem.getWidth()+instructionMenuItem.getWidth()/2)), BaseActivity.CAMERA_HEIGHT-instructionMenuItem.getHeightScaled()-5);
				// Places about-us one and a quarter widths right of instructions on the same row,
				// leaving a quarter-width gap.
				aboutusMenuItem.setPosition(instructionMenuItem.getX()+instructionMenuItem.getWidth()+instructionMenuItem.getWidth()/4, BaseActivity.CAMERA_HEIGHT-instructionMenuItem.getHeightScaled()-5);
				musicMenuItem.setPosition(musicMenuItem.getWidthScaled()/4, BaseActivity.CAMERA_HEIGHT-musicMenuItem.getHeightScaled()-5);
				// The music toggle spans a quarter width to one and a quarter widths, so e-mail at
				// one and a half widths leaves a quarter-width gap.
				emailMenuItem.setPosition(musicMenuItem.getWidthScaled()+musicMenuItem.getWidthScaled()/2, BaseActivity.CAMERA_HEIGHT-emailMenuItem.getHeightScaled()-5);
				menuChildScene.setOnMenuItemClickListener(this);
		
		// Shows the menu on top of this scene, which holds only the background.
		setChildScene(menuChildScene);
	}

	@Override
	public void onBackKeyPressed()
	{
		// Back quits the activity only when no menu layer is open; otherwise it does nothing here.
		if(!SceneManager.getInstance().mIsLayerShown){
			activity.finish();
		}
	}

	@Override
	public SceneManager.SceneType getSceneType()
	{
		return SceneManager.SceneType.SCENE_MENU;
	}
	
	@Override
	public void disposeScene()
	{

	}
	
	private void createBackground()
	{
		background = new Sprite(0, 0, ResourcesManager.getInstance().menu_background_region, vbom) {
			// Dithering is turned on just for this sprite's draw to soften colour banding in the
			// enlarged background.
			@Override protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		background.setScale(2.8f);
		// Centring uses the unscaled size because the sprite scales about its own centre, so the
		// 2.8 scale grows evenly around the camera centre.
		background.setPosition((camera.getWidth()/2)-(background.getWidth()/2),(camera.getHeight()/2)-(background.getHeight()/2));
		attachChild(background);
	}

	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene, IMenuItem pMenuItem,
			float pMenuItemLocalX, float pMenuItemLocalY)
	{
		switch (pMenuItem.getID())
		{
			case MENU_PLAY:
				// The click sound is played only when not muted; the same check opens every case
				// below.
				if(!UserData.getInstance().isSoundMuted()){
					SoundsAndMusic.mButtonClickSound.play();
				}
				SceneManager.getInstance().loadGameScene(activity.getEngine());
				// Removes this menu from its parent once the game scene load has been requested.
				detachSelf();
				return true;
			case MENU_INSTRUCTION:
				if(!UserData.getInstance().isSoundMuted()){
					SoundsAndMusic.mButtonClickSound.play();
				}
				SceneManager.getInstance().showMenuLayer(new Instructions(), false, true, true);
				return true;
			case MENU_ABOUTUS:
				if(!UserData.getInstance().isSoundMuted()){
					SoundsAndMusic.mButtonClickSound.play();
				}
				// Only the about-us case stops this scene's updates while its layer is shown.
				setIgnoreUpdate(true);
				SceneManager.getInstance().showMenuLayer(new AboutUs(), false, true, true);
				return true;
			case MENU_EMAIL:
				if(!UserData.getInstance().isSoundMuted()){
					SoundsAndMusic.mButtonClickSound.play();
				}
				// Feedback is sent through the activity rather than a layer, so no scene change
				// happens here.
				activity.sendFeedbackToDeveloper();
				return true;
			default:
				// Returning false tells the menu the click was not handled.
				return false;
		}
	}
}
