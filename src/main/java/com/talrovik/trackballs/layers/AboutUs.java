/*
 * Builds an about panel with a back button and slides it vertically into view when shown. One
 * shared instance is used, and onLoadLayer must create the background and button before
 * onShowLayer runs. Releasing the button calls onHideLayer, which slides the panel out, asks
 * SceneManager to hide the menu layer and lets the current scene update again.
 */
package com.talrovik.trackballs.layers;

import com.talrovik.trackballs.BaseActivity;
import com.talrovik.trackballs.Managers.ResourcesManager;
import com.talrovik.trackballs.Managers.SceneManager;
import com.talrovik.trackballs.Managers.UserData;
import com.talrovik.trackballs.music.SoundsAndMusic;

import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class AboutUs extends ManagedLayer {

	private static final AboutUs INSTANCE = new AboutUs();
	 
	   
	Sprite LayerBG;
	Sprite back;
		  
	 public static AboutUs getInstance() {
	      return INSTANCE;
	 }
	 
	 void animateSlideIn()
	 {
		 getInstance().registerEntityModifier(new MoveYModifier(50f,0, BaseActivity.CAMERA_HEIGHT/2));
	 }
	 
	 void animateSlideOut()
	 {
		 getInstance().registerEntityModifier(new MoveYModifier(50f, getInstance().getY(), BaseActivity.CAMERA_HEIGHT));
		 SceneManager.getInstance().hideMenuLayer();
		 // Clearing the ignore-update flag lets the current scene's updates run again once the
		 // panel closes.
		 SceneManager.getInstance().getCurrentScene().setIgnoreUpdate(false);
	 }
	
	@Override
	public void onLoadLayer() {
		LayerBG = new Sprite(0, 0, ResourcesManager.getInstance().aboutUsBackgroundRegion, ResourcesManager.getInstance().activity.
				getVertexBufferObjectManager());
		// Shrinks the background to three quarters of its texture width, so 400 becomes 300, and
		// keeps its height.
		LayerBG.setSize((LayerBG.getWidth())-(LayerBG.getWidth()/4), (LayerBG.getHeight()));
		
		LayerBG.setAnchorCenter(0, 0);
		
		// Moves the whole layer rather than the background, whose anchor corner sits at the
		// layer's origin. An 800-wide camera and a 300-wide background give x = 400 - 150 = 250.
		setPosition((mCamera.getWidth()/2)-(LayerBG.getWidth()/2),(mCamera.getHeight()/2)-(LayerBG.getHeight()/2));
		
		attachChild(LayerBG);
		
		back = new Sprite(0,0,ResourcesManager.getInstance().backButtonTextureRegion,ResourcesManager.getInstance().activity.getVertexBufferObjectManager()){
			
			 public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
			        if (pSceneTouchEvent.isActionUp())
			        {
			        	onHideLayer();
			        	if(!UserData.getInstance().isSoundMuted())
			    		SoundsAndMusic.mButtonClickSound.play();
			        }
			        return true;
			    };
			
		};
		back.setSize(40*ResourcesManager.getInstance().scalingFactorX , 40*ResourcesManager.getInstance().scalingFactorX);
		back.setPosition(20,20);
		
		LayerBG.attachChild(back);
		
		registerTouchArea(back);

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
