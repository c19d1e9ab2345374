/*
 * Builds an instructions panel from the options background texture that slides vertically into
 * view when shown. One shared instance is used, and onLoadLayer must create the background and
 * back button first. Releasing that button calls onHideLayer, which slides the panel out and asks
 * SceneManager to hide the menu layer.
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

public class Instructions extends ManagedLayer {

	private static final Instructions INSTANCE = new Instructions();
	 
	   
	Sprite LayerBG;
	Sprite back;
		  
	 public static Instructions getInstance() {
	      return INSTANCE;
	 }
	 
	 void animateSlideIn()
	 {
		 getInstance().registerEntityModifier(new MoveYModifier(50f,0, BaseActivity.CAMERA_HEIGHT/2));
	 }
	 
	 void animateSlideOut()
	 {
		 // The slide-out starts from whatever Y the layer has when getY is read and ends at the
		 // full camera height.
		 getInstance().registerEntityModifier(new MoveYModifier(50f, getInstance().getY(), BaseActivity.CAMERA_HEIGHT));
		 SceneManager.getInstance().hideMenuLayer();
	 }
	
	@Override
	public void onLoadLayer() {
		LayerBG = new Sprite(0, 0, ResourcesManager.getInstance().optionsBackgroundRegion, ResourcesManager.getInstance().activity.
				getVertexBufferObjectManager());
		LayerBG.setSize((LayerBG.getWidth())-(LayerBG.getWidth()/4), (LayerBG.getHeight()));
		
		LayerBG.setAnchorCenter(0, 0);
		
		setPosition((mCamera.getWidth()/2)-(LayerBG.getWidth()/2),(mCamera.getHeight()/2)-(LayerBG.getHeight()/2));
		
		attachChild(LayerBG);
		
		back = new Sprite(0,0,ResourcesManager.getInstance().backButtonTextureRegion,ResourcesManager.getInstance().activity.getVertexBufferObjectManager()){
			
			 public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
			        // Only the release of a touch acts, so one tap hides the panel once. Returning
			        // true for every event marks it handled, so the scene stops offering it to
			        // other touch areas.
			        if (pSceneTouchEvent.isActionUp())
			        {
			        	onHideLayer();
			        	if(!UserData.getInstance().isSoundMuted())
			    		SoundsAndMusic.mButtonClickSound.play();
			        }
			        return true;
			    };
			
		};
		// Both sides scale by scalingFactorX, so the button stays square.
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
