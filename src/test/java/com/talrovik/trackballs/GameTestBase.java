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
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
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
		BaseActivity.failCount = 0;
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

	protected GameScene play() {
		tapArea(MainMenuScene.menuChildScene, 3);
		return (GameScene) scene();
	}

	protected void pressBack() {
		activity.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
	}

	/** The texts of an entity's children, in the order they were attached. */
	protected static List<String> texts(Entity pEntity) {
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < pEntity.getChildCount(); i++) {
			if (pEntity.getChildByIndex(i) instanceof Text) {
				texts.add(((Text) pEntity.getChildByIndex(i)).getText().toString());
			}
		}
		return texts;
	}

	/** The explosions on the scene: animated sprites of the 20-frame explosion sheet. */
	protected static int explosions(Scene pScene) {
		int count = 0;
		for (int i = 0; i < pScene.getChildCount(); i++) {
			IEntity child = pScene.getChildByIndex(i);
			count += (child instanceof AnimatedSprite && ((AnimatedSprite) child).getTileCount() == 20) ? 1 : 0;
		}
		return count;
	}

	/** A zombie still walking, whose centre no other touchable zombie covers (a tap there pops only it). */
	protected Sprite walkingZombie(GameScene pGame) {
		for (Sprite zombie : pGame.ballsOnScreen) {
			float[] centre = zombie.convertLocalCoordinatesToSceneCoordinates(zombie.getWidth() / 2, zombie.getHeight() / 2);
			boolean alone = !zombie.isIgnoreUpdate() && zombie.getParent() != null;
			for (Sprite other : pGame.ballsOnScreen) {
				alone &= other == zombie || !pGame.getTouchAreas().contains(other) || !other.contains(centre[0], centre[1]);
			}
			if (alone) {
				return zombie;
			}
		}
		return null;
	}

	/** Pops zombies as they come, one a tick, until pCount are popped or 30 s have passed. */
	protected void popZombies(GameScene pGame, int pCount) {
		for (int popped = 0, tick = 0; popped < pCount && tick < 600; tick++, advance(0.05)) {
			Sprite zombie = walkingZombie(pGame);
			if (zombie != null) {
				tap(zombie);
				popped++;
			}
		}
		advance(0.05);
	}
}
