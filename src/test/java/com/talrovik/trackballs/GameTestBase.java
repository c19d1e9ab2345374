package com.talrovik.trackballs;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.android.vending.billing.BillingService;
import com.talrovik.trackballs.Managers.GameManager;
import com.talrovik.trackballs.Managers.SceneManager;

import java.time.Duration;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Launches the game as Android does and drives it as a player would: taps on the engine's view at a
 * place on the camera, the back key, and the main Looper's clock.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	protected ActivityController<BaseActivity> controller;
	protected BaseActivity activity;

	@Before
	public void launch() {
		GameManager.getInstance().resetGame();
		GameManager.getInstance().setMode(1);
		BaseActivity.FailCount1 = 0;
		BaseActivity.paused = false;
		BillingService.setAnswerPaidForTest(false);
		ShadowLog.clear();
		controller = Robolectric.buildActivity(BaseActivity.class).setup();
		activity = controller.get();
	}

	protected void advance(double pSeconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (pSeconds * 1000)));
	}

	protected BaseScene scene() {
		return SceneManager.getInstance().getCurrentScene();
	}

	/** The top layer over the game, or over the menu. */
	protected Scene layer() {
		Scene child = scene().getChildScene();
		return (child != null && child == MainMenuScene.menuChildScene) ? child.getChildScene() : child;
	}

	protected void touch(float pX, float pY, int pAction) {
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, pAction, pX * view.getWidth() / BaseActivity.CAMERA_WIDTH,
				(BaseActivity.CAMERA_HEIGHT - pY) * view.getHeight() / BaseActivity.CAMERA_HEIGHT, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	protected void tap(float pX, float pY) {
		touch(pX, pY, TouchEvent.ACTION_DOWN);
		touch(pX, pY, TouchEvent.ACTION_UP);
	}

	protected void tap(IEntity pEntity) {
		float[] centre = pEntity.convertLocalCoordinatesToSceneCoordinates(pEntity.getWidth() / 2, pEntity.getHeight() / 2);
		tap(centre[0], centre[1]);
	}

	protected void tapArea(Scene pScene, int pIndex) {
		ITouchArea area = pScene.getTouchAreas().get(pIndex);
		tap((IEntity) area);
	}
}
