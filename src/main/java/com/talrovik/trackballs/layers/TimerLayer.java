/*
 * Shows a full-screen half-transparent grey overlay with the text "Level Completed" and "Tap to
 * Continue", sliding in from the left. The first touch-down anywhere slides it out to the right,
 * asks SceneManager to hide the game layer and lets the current scene update again. The single
 * instance is built lazily by getInstance, since the constructor is private. setTime and
 * setCallbackHandlerToRestartCountDown write to that shared instance and return it for chaining.
 */
package com.talrovik.trackballs.layers;

import android.os.Handler;

import com.talrovik.trackballs.BaseActivity;
import com.talrovik.trackballs.Managers.ResourcesManager;
import com.talrovik.trackballs.Managers.SceneManager;

import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.align.HorizontalAlign;

public class TimerLayer extends ManagedLayer {
	private static TimerLayer INSTANCE = null;
	private Sprite LayerBG;
	private Handler mHandlerToRestartTimer;

	private int mSeconds;

	public static TimerLayer getInstance() {
		if (INSTANCE == null)
			INSTANCE = new TimerLayer();
		return INSTANCE;
	}

	public TimerLayer setCallbackHandlerToRestartCountDown(Handler pHandlerToRestartTimer) {
		TimerLayer.getInstance().mHandlerToRestartTimer = pHandlerToRestartTimer;
		return TimerLayer.getInstance();
	}

	private TimerLayer() {
	}

	public TimerLayer setTime(int pSeconds) {
		// Stores the value on the shared instance, not necessarily on the receiver.
		TimerLayer.getInstance().mSeconds = pSeconds;
		return TimerLayer.getInstance();
	}

	@Override
	public void onLoadLayer() {
		// With binding on, the move and up events of a touch go to the area that got its down
		// event.
		this.setTouchAreaBindingOnActionDownEnabled(true);
		Shape rect = new Rectangle(0,0, BaseActivity.CAMERA_WIDTH, BaseActivity.CAMERA_HEIGHT, ResourcesManager.getInstance().activity.getVertexBufferObjectManager());
		rect.setColor(0.38f, 0.38f, 0.38f,.5f);
		this.attachChild(rect);
		
		Text title = new Text(0, 0, ResourcesManager.getInstance().moregamesfont, "Level Completed  \n\n\n Tap to Continue", ResourcesManager.getInstance().activity.getVertexBufferObjectManager());
		// Centers the text on the camera by subtracting half its measured width and height.
		title.setPosition(BaseActivity.CAMERA_WIDTH / 2f - title.getWidth() / 2, BaseActivity.CAMERA_HEIGHT/ 2f - title.getHeight() / 2);
		title.setHorizontalAlign(HorizontalAlign.CENTER);
		rect.attachChild(title);
	}

	@Override
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		// Any press anywhere hides the layer; returning true consumes every touch event, including
		// those that do nothing.
		if(pSceneTouchEvent.isActionDown()){
			onHideLayer();
		}
		return true;
	}

	@Override
	public void onShowLayer() {		
		// Slides the layer's X from one camera width off the left edge to 0 over 6 seconds.
		TimerLayer.getInstance().registerEntityModifier(
				new MoveXModifier(6f, -BaseActivity.CAMERA_WIDTH, 0));
	}

	@Override
	public void onHideLayer() {
		// The slide-out starts at x 0 whatever the current position, and hideGameLayer runs at
		// once rather than after the 6-second move.
		TimerLayer.getInstance().registerEntityModifier(
				new MoveXModifier(6f, 0, BaseActivity.CAMERA_WIDTH));
		SceneManager.getInstance().hideGameLayer();
		SceneManager.getInstance().getCurrentScene().setIgnoreUpdate(false);
	}

	public void resetHandler() {
		// Drops the stored handler so the next setCallbackHandlerToRestartCountDown call supplies
		// a new one.
		mHandlerToRestartTimer = null;
	}

	@Override
	public void onUnloadLayer() {
	}
}
