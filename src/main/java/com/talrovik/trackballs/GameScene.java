/*
 * Runs one level of a tap game: every interval seconds an animated sprite appears at the left edge
 * at a random height and moves right at a level-dependent speed, and pressing it pops it for 200
 * points and counts the level target down. The ballsOnScreen list holds the live sprites. It is
 * shared by the per-frame update, which spawns sprites and fails the level when one passes the
 * right edge, by the touch handlers, and by the pause button, which unregisters their touch areas
 * until check re-registers them. Reaching the target or failing saves the high score, stops the
 * scene's updates and shows a result layer, with ads on some outcomes unless the ad-free purchase
 * is owned. createScene must build the pause button before the score board and the physics world
 * before the walls, since each later step reads what the earlier one made.
 */
package com.talrovik.trackballs;

import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.talrovik.trackballs.Managers.GameManager;
import com.talrovik.trackballs.Managers.ResourcesManager;
import com.talrovik.trackballs.Managers.SceneManager;
import com.talrovik.trackballs.Managers.UserData;
import com.talrovik.trackballs.dbutil.GameFrameworkPrefInApp;
import com.talrovik.trackballs.layers.LevelCompleteLayer;
import com.talrovik.trackballs.layers.LevelFailed;
import com.talrovik.trackballs.layers.LevelWonLayer;
import com.talrovik.trackballs.layers.PauseLayer;
import com.talrovik.trackballs.music.SoundsAndMusic;
import com.jirbo.adcolony.AdColonyVideoAd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.util.GLState;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;
import org.andengine.util.math.MathUtils;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseLinear;

/**
 * Listens to its own touches: onAreaTouched for registered sprites and onSceneTouchEvent for every
 * touch on the scene, both hooked up in createScene.
 */
public class GameScene extends BaseScene implements IOnAreaTouchListener,
		IOnSceneTouchListener {
	/**
	 * Built as the class loads, which also builds the scene through createScene; getInstance hands
	 * back this same object.
	 */
	private static final GameScene INSTANCE = new GameScene();

	private int fromNum;
	private int toNum;
	/**
	 * fromNum has no initializer, so mainInt starts at 0.
	 */
	private int mainInt = fromNum;
	/**
	 * No initializer: createScene runs from the BaseScene constructor and sets it for the level, and an
	 * initializer would run afterwards and set it back.
	 */
	private float interval;

	protected HUD gameHUD;
	protected Background gamebg;
	protected ParallaxBackground.ParallaxEntity moveParallaxEntity;
	protected PhysicsWorld physicsWorld;
	/**
	 * Read from GameManager each time a GameScene is built, after createScene has run.
	 */
	private int target = GameManager.getInstance().getTarget();
	/**
	 * Set only for levels 2 and 3 in createScene; other levels leave it at 0.
	 */
	private int targetScore;
	boolean rightTap ;
	Sprite blankCircle;
	public Sprite pause;

	/**
	 * Physics bodies made by createBigBalls, added alongside their sprites in ballsOnScreen.
	 */
	ArrayList<Body> bodiesOnScreen;
	protected int score = 0;
	/**
	 * Pixels per second that each spawned sprite moves right; set per level in createScene.
	 */
	private int speed;
	int smallBallCount;
	public Sprite background;

	int lifeLost;
	Text mainText;

	Random random;

	Sprite highlight;

	/**
	 * Live targets. The removals in this class happen on the update thread, in onManagedUpdate and
	 * in the runnable posted by onAreaTouched.
	 */
	ArrayList<Sprite> ballsOnScreen;
	protected Text scoreText;

	Font regularfont;
	public Text targetText, levelText;
	Text textScore;

	int delay = 2;
	int touched;
	public static GameScene getInstance() {
		return INSTANCE;
	}
	int targetReached;
	IUpdateHandler iUpdate = null;
	
	/**
	 * Full-screen backdrop drawn at three times the region's size.
	 */
	private void createBackground() {
		background = new Sprite(0, 0,
				ResourcesManager.getInstance().game_background_region , vbom) {

			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {

				super.preDraw(pGLState, pCamera);
				// Dithering is switched on just before this sprite draws, which smooths colour
				// banding in the scaled texture.
				pGLState.enableDither();
			}
		};
		background.setScale(3);
		// Centres the unscaled box: for an 800 px wide camera and a 400 px wide region, x is 200.
		background.setPosition(camera.getWidth() / 2 - background.getWidth()
				/ 2, camera.getHeight() / 2 - background.getHeight() / 2);
		attachChild(background);
	}

	private void createHUD() {
		// An empty HUD on the camera; disposeScene takes it off again.
		gameHUD = new HUD();
		camera.setHUD(gameHUD);
	}

	protected void addToScore(int i) {
		// Keeps the scene's own total, apart from the GameManager score that pops raise.
		score += i;
		scoreText.setText("Score: " + score);
	}

	private void createPhysics() {
		// Steps 60 times a second with sleeping off. Gravity is the scene's position divided by
		// 32, so a scene at (0,0) gets no gravity.
		physicsWorld = new FixedStepPhysicsWorld(60, new Vector2(getX() / 32f,
				getY() / 32f), false);
		// Registered on the scene, so the world only steps while the scene updates;
		// setIgnoreUpdate(true) in the result paths stops it too.
		registerUpdateHandler(physicsWorld);
	}

	protected int getScore() {
		return score;
	}

	@Override
	public void createScene() {
		setOnSceneTouchListener(this);

		ballsOnScreen = new ArrayList<Sprite>();

		bodiesOnScreen = new ArrayList<Body>();
		BaseActivity.AdsEnabled = !GameFrameworkPrefInApp
				.getIsAdsFreeVersionPurchased(activity);
		createBackground();
		createHUD();
		createPhysics();
		// The pause button comes before the score board, which places the score icon just right of
		// it.
		createPauseButton();
		
		
		
		createScoreBoard();
		
		random = new Random();

		setOnAreaTouchListener(this);
		// Needs physicsWorld, so it stays after createPhysics.
		createWalls();
		// Level 1 spawns every 3 s at 70 px/s, level 2 every 2.5 s at 200, level 3 every 2 s at
		// 220, and any other level every 1.5 s at 220. Crossing an 800 px camera takes about 11.4
		// s at 70 and 3.6 s at 220.
		switch (GameManager.getInstance().getLevel()) {
		case 1:
			interval = 3;
			speed = 70;  
			break;
		case 2:
			interval = 2.5f;
			targetScore = 4000;
			speed = 200;
			break;
		case 3:
			interval = 2;
			targetScore = 10000;
			speed = 220;
			break;
		default:
			speed = 220;
			interval=1.5f;
			break;
		}
		
		
	}
/**
 * Ends the level as lost: stops pops, may show an ad, saves the high score, freezes the scene and
 * shows the LevelFailed layer. onManagedUpdate calls it once for each sprite it finds past the
 * right edge.
 */
private void levelFailed(){
	
	Log.d("TRackBalls", "not highlighted "+ballsOnScreen.size());
			// Unregistering the balls stops any further pops once the level has failed. It runs on
			// the update thread, which is the one that changes the list.
			activity.runOnUpdateThread(new Runnable() {
				public void run() {
					if (ballsOnScreen != null && !ballsOnScreen.isEmpty()) {
						for (Sprite s : ballsOnScreen) {
							unregisterTouchArea(s);
						}
					}
				}
			});

			// failCount grows on every failure. Without the ad-free purchase an ad runs on
			// failures 3, 6, 9 and so on.
			BaseActivity.failCount++;
			if (!GameFrameworkPrefInApp.getIsAdsFreeVersionPurchased(activity)) {
				if (BaseActivity.failCount % 3 == 0) {
					// A ready video ad is shown if there is one; otherwise the activity's
					// fullscreen ad is posted to the UI thread, since Android views may only be
					// touched there.
					if (BaseActivity.isAdcolonyAdAvailable) {
						Log.d("TRackBalls", "not highlighted adcolony available");
						AdColonyVideoAd ad = new AdColonyVideoAd("YOUR_ADCOLONY_ZONE_ID")
								.withListener(activity);
						ad.show();
					} else {
						activity.runOnUiThread(new Runnable() {
							public void run() {
								activity.revmob.showFullscreen(activity);
							}
						});
					}
				}
			}
			// The high score keeps the larger of the stored value and GameManager's current score.
			if (GameManager.getInstance().getCurrentScore() > UserData
					.getInstance().getHighScoreForMode1()) {
				UserData.getInstance().setHighScoreForMode1(
						GameManager.getInstance().getCurrentScore());
			}
			// Stops this scene's onManagedUpdate and with it the children, spawning, movement and
			// the physics world while the layer is up.
			setIgnoreUpdate(true);
			SceneManager.getInstance().showGameLayer(new LevelFailed(),
					false, true, true);
	}
	/**
	 * Puts a centred title on screen. It also replaces the background field with a new 2.5 times
	 * sprite that is never attached, so the visible backdrop stays the one from createBackground.
	 */
	private void createMainText() {
		background = new Sprite(0, 0,
				ResourcesManager.getInstance().game_background_region, vbom) {

			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {

				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		background.setScale(2.5f);
		background.setPosition(camera.getWidth() / 2 - background.getWidth()
				/ 2, camera.getHeight() / 2 - background.getHeight() / 2);
		// The 100 is the character capacity of the text.
		mainText = new Text(camera.getWidth() / 2, camera.getHeight() / 2,
				resourcesManager.helptitlefont, "TRACK THE HIGHLIGHTED BALL",
				100, resourcesManager.vbom);

		// Shifted left by half the text width to centre it: a 300 px text on an 800 px camera gets
		// x 250.
		mainText.setPosition(camera.getWidth() / 2 - mainText.getWidth() / 2,
				camera.getHeight() / 2);
		mainText.setTextOptions(new TextOptions(HorizontalAlign.CENTER));

		attachChild(mainText);
	}

	/**
	 * Runs each frame from onManagedUpdate. When BaseActivity.paused is set, it re-registers every
	 * live sprite as a touch area, undoing what the pause button unregistered, then clears the
	 * flag so this happens once per pause.
	 */
	private void check() {
		if (BaseActivity.paused) {
			if (ballsOnScreen != null && !ballsOnScreen.isEmpty()) {
				for (Sprite s : ballsOnScreen) {
					registerTouchArea(s);
				}
			}
			BaseActivity.paused = false;
		}
	}
	/**
	 * Scene time in seconds at which the next sprite spawns; the first comes after 1 s.
	 */
	private float startTime=1;
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// super runs first, so children move and the physics world steps before this frame's spawn
		// and edge checks.
		super.onManagedUpdate(pSecondsElapsed);
		check();
				
		if(getSecondsElapsedTotal()>startTime){
			createZombie();
			// With interval 2.5 startTime goes 1, 3.5, 6, giving one spawn every 2.5 seconds. Only
			// one ball spawns per frame, so a long frame is caught up over the next frames.
			startTime+=interval;
		}
		if (ballsOnScreen != null && !ballsOnScreen.isEmpty()) {
		for (Iterator<Sprite> iterator = ballsOnScreen.iterator(); iterator.hasNext();) {
			Sprite anyBalloon = null;
			// If next throws, the trace is printed and the null check ends this frame's scan; the
			// next frame tries again.
			try{
				anyBalloon = iterator.next();
			}catch(Exception e){
				e.printStackTrace();
			}
			if(anyBalloon==null){
				return;
			}
			// A sprite whose x passes the camera width has escaped: the level fails, and the
			// sprite is detached and dropped through the iterator, which keeps the loop valid.
			if (anyBalloon.getX() > BaseActivity.CAMERA_WIDTH) {
				levelFailed();
				anyBalloon.detachSelf();
				iterator.remove();
				
				
			}
		}
		}
	}
	/**
	 * Spawns one sprite at x 0 and a random y between 150 and CAMERA_HEIGHT-150.
	 */
	private void createZombie() {

		AnimatedSprite zombie = new AnimatedSprite(0,MathUtils.random(150f, BaseActivity.CAMERA_HEIGHT-150f), resourcesManager.zombieTextureRegion, resourcesManager.vbom)
		{
			@Override
			protected void onManagedUpdate(final float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);

				// Moves right by speed times frame time; at speed 200 and 60 frames a second that
				// is about 3.3 px a frame. Because the motion lives here, setIgnoreUpdate(true) on
				// the sprite freezes it.
				this.setX(this.getX() + speed*pSecondsElapsed);
				
			}
		};
		// Registered so the scene's area touch listener, onAreaTouched, gets presses on it.
		registerTouchArea(zombie);
		zombie.setSize(80, 120);
		zombie.animate(100);
		attachChild(zombie);
		// Listed so the edge check, the pause button and onSceneTouchEvent see it.
		ballsOnScreen.add(zombie);

	}

	/**
	 * Encloses the play area below y 60 with four invisible static boxes.
	 */
	private void createWalls() {

		Shape ground = new Rectangle(10, BaseActivity.CAMERA_HEIGHT - 10, BaseActivity.CAMERA_WIDTH - 10,
				10, activity.getVertexBufferObjectManager());
		ground.setColor(new Color(0, 0, 0, 0));
		attachChild(ground);
		// Fixture filter: category 5, mask 6, group 1. Balls from createBigBalls use category 6,
		// mask 5, group -1. The groups differ, so Box2D checks the bits, and 5&5 and 6&6 are both
		// non-zero, so balls hit walls.
		Body walls = PhysicsFactory.createBoxBody(physicsWorld, ground,
				BodyDef.BodyType.StaticBody, PhysicsFactory.createFixtureDef(0, 0, 0,
						false, (short) 5, (short) 6, (short) 1));
		walls.setUserData("GROUND");

		Shape roof = new Rectangle(10, 60, BaseActivity.CAMERA_WIDTH - 20, 10, activity
				.getVertexBufferObjectManager());
		roof.setColor(new Color(0, 0, 0, 0));
		attachChild(roof);
		Body roofBody = PhysicsFactory.createBoxBody(physicsWorld, roof,
				BodyDef.BodyType.StaticBody, PhysicsFactory.createFixtureDef(0, 0, 0,
						false, (short) 5, (short) 6, (short) 1));
		roofBody.setUserData("ROOF");

		Shape left = new Rectangle(10, 60, 10, BaseActivity.CAMERA_HEIGHT - 80, activity
				.getVertexBufferObjectManager());
		left.setColor(new Color(0, 0, 0, 0));
		attachChild(left);
		Body leftBody = PhysicsFactory.createBoxBody(physicsWorld, left,
				BodyDef.BodyType.StaticBody, PhysicsFactory.createFixtureDef(0, 0, 0,
						false, (short) 5, (short) 6, (short) 1));
		// The side walls reuse "ROOF", so only the ground has its own user data.
		leftBody.setUserData("ROOF");

		Shape right = new Rectangle(BaseActivity.CAMERA_WIDTH - 10, 60, 10, BaseActivity.CAMERA_HEIGHT
				- 10, activity.getVertexBufferObjectManager());
		right.setColor(new Color(0, 0, 0, 0));
		attachChild(right);
		Body rightBody = PhysicsFactory.createBoxBody(physicsWorld, right,
				BodyDef.BodyType.StaticBody, PhysicsFactory.createFixtureDef(0, 0, 0,
						false, (short) 5, (short) 6, (short) 1));
		rightBody.setUserData("ROOF");
	}

	/**
	 * Builds one bouncing circle 40 times scalingFactorX on each side, linked to a dynamic body; w
	 * becomes the tag, and w 0 marks the highlighted ball.
	 */
	public void createBigBalls(final int w, float x, float y) {
		final Sprite lb = new Sprite(x, y,
				resourcesManager.blankCircleTextureRegion,
				ResourcesManager.getInstance().activity
						.getVertexBufferObjectManager());
		lb.setSize(40 * resourcesManager.scalingFactorX,
				40 * resourcesManager.scalingFactorX);

		attachChild(lb);
		// Density 0.5, elasticity 1 and friction 0, so bounces keep their speed. The group index
		// -1, shared by every ball, keeps balls from colliding with each other.
		final Body bigBallBody = PhysicsFactory.createCircleBody(physicsWorld,
				lb, BodyDef.BodyType.DynamicBody, PhysicsFactory.createFixtureDef(0.5f,
						1f, 0, false, (short) 6, (short) 5, (short) -1));
		// The connector copies the body's position to the sprite each step but not its rotation,
		// so the highlight overlay does not turn.
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(lb,
				bigBallBody, true, false));
		bigBallBody.setUserData("BIG");
		Log.d("createBigBalls", "integer w " + w);
		lb.setTag(w);
		if (w == 0) {
			// Only the w 0 ball gets the highlight sprite, as a child at its local origin, so it
			// moves with the ball.
			lb.setUserData("highlighted");

			highlight = new Sprite(0, 0,
					resourcesManager.highlightTextureRegion,
					resourcesManager.vbom);
			highlight.setSize(40 * resourcesManager.scalingFactorX,
					40 * resourcesManager.scalingFactorX);
			lb.attachChild(highlight);
		} else {
			lb.setUserData("other");

		}

		setOnAreaTouchListener(this);
		ballsOnScreen.add(lb);
		bodiesOnScreen.add(bigBallBody);
		Log.d("Track Balls", "ballsOnScreen " + ballsOnScreen.size());

	}
	/**
	 * Ends the level as won: saves the high score, freezes the scene, then shows a result layer.
	 */
	private void levelCompleted() {
		
		if (GameManager.getInstance().getCurrentScore() > UserData
				.getInstance().getHighScoreForMode1()) {
			UserData.getInstance().setHighScoreForMode1(
					GameManager.getInstance().getCurrentScore());
		}
		setIgnoreUpdate(true);

		// Every third level (3, 6, 9 and so on) shows a fullscreen ad unless the ad-free purchase
		// is owned; level 20 gives 20 % 3 = 2 and shows none.
		if (GameManager.getInstance().getLevel() % 3 == 0) {
			if (!GameFrameworkPrefInApp
					.getIsAdsFreeVersionPurchased(activity)) {
				activity.runOnUiThread(new Runnable() {
					public void run() {
						activity.revmob.showFullscreen(activity);
					}
				});
			}
		}
		// Level 20 shows LevelWonLayer; every other level shows LevelCompleteLayer.
		if (GameManager.getInstance().getLevel() == 20) {
			SceneManager.getInstance().showGameLayer(LevelWonLayer.getInstance(),
					false, true, true);
		} else {
			SceneManager.getInstance().showGameLayer(
					LevelCompleteLayer.getInstance(), false, true, true);
		}
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			final ITouchArea pTouchArea, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		// Only a press counts. The pause sprite returns true from its own handler, so the scene
		// does not pass its touches here, and the cast expects the sprites from createZombie.
		if (pSceneTouchEvent.isActionDown()) {
			final AnimatedSprite faceToRemove = (AnimatedSprite) pTouchArea;
			// The work runs on the update thread, where onManagedUpdate also walks and edits
			// ballsOnScreen.
			activity.runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					// A zombie counts once: the first pop takes it off the list and its touch area.
					if (!ballsOnScreen.remove(faceToRemove)) {
						return;
					}
					unregisterTouchArea(faceToRemove);
					// Each pop adds 200 to the GameManager score, which textScore shows.
					GameManager.getInstance().incrementScore(200);
					textScore.setText(""+GameManager.getInstance().getCurrentScore());
					// Counts the target down: from 3, pops leave 2, then 1, and the third pop
					// shows 0 and completes the level. A target of 1 or less completes on the
					// first pop.
					if(target>1){
						target--;
						targetText.setText(""+target);
					}
					else {
						targetText.setText("0");

						levelCompleted();
					}
					
					// Stops the sprite's own movement, so it stays put while the explosion plays
					// over it.
					faceToRemove.setIgnoreUpdate(true);

					final AnimatedSprite exp = new AnimatedSprite(faceToRemove.getX(),
							faceToRemove.getY(), resourcesManager.explosionTextureRegion,
							resourcesManager.vbom);
					exp.animate(100, false, new AnimatedSprite.IAnimationListener() {
						
						public void onAnimationStarted(AnimatedSprite pAnimatedSprite,
								int pInitialLoopCount) {

						}
						
						public void onAnimationLoopFinished(
								AnimatedSprite pAnimatedSprite, int pRemainingLoopCount,
								int pInitialLoopCount) {

						}
						
						public void onAnimationFrameChanged(
								AnimatedSprite pAnimatedSprite, int pOldFrameIndex,
								int pNewFrameIndex) {

						}
						
						public void onAnimationFinished(
								AnimatedSprite pAnimatedSprite) {
							// Detaching is posted back to the update thread so the children list
							// is not changed while the scene walks it in the same update.
							activity.runOnUpdateThread(new Runnable() {
								public void run() {
									faceToRemove.detachChildren();
									detachChild(faceToRemove);
									unregisterTouchArea(faceToRemove);
									detachChild(exp);
									
								}
							});
						}
					});
					attachChild(exp);
				}
			});
			// Sits outside the runnable, so the sound plays for every press, including a second
			// press on a sprite already popped.
			if (!UserData.getInstance().isSoundMuted()) {
				SoundsAndMusic.mrightclick.play();
			}

		}
		// Returning false leaves the event unhandled.
		return false;
	}

	/**
	 * A one-shot explosion at (x, y) that removes itself when its animation ends.
	 */
	private void createExplosion(final float x, final float y) {
		final AnimatedSprite exp = new AnimatedSprite(x,y, resourcesManager.explosionTextureRegion, resourcesManager.vbom);
		exp.animate(100, false, new AnimatedSprite.IAnimationListener() {
			
			public void onAnimationStarted(AnimatedSprite pAnimatedSprite,
					int pInitialLoopCount) {

			}
			
			public void onAnimationLoopFinished(
					AnimatedSprite pAnimatedSprite, int pRemainingLoopCount,
					int pInitialLoopCount) {

			}
			
			public void onAnimationFrameChanged(
					AnimatedSprite pAnimatedSprite, int pOldFrameIndex,
					int pNewFrameIndex) {

			}
			
			public void onAnimationFinished(
					AnimatedSprite pAnimatedSprite) {
				activity.runOnUpdateThread(new Runnable() {
					public void run() {
						detachChild(exp);
						
					}
				});
			}
		});
		attachChild(exp);
		
	}
	/**
	 * The pause sprite handles its own touches and returns true for every action on it, not only
	 * presses.
	 */
	public void createPauseButton() {

		pause = new Sprite(0, 0,
				ResourcesManager.getInstance().pauseButtonTextureRegion,
				ResourcesManager.getInstance().activity
						.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Saves the high score, freezes the current scene and unregisters every live
				// sprite so none can be popped while paused, then shows the PauseLayer; check
				// re-registers them later.
				if (GameManager.getInstance().getCurrentScore() > UserData
						.getInstance().getHighScoreForMode1()) {
					UserData.getInstance().setHighScoreForMode1(
							GameManager.getInstance().getCurrentScore());
				}
				SceneManager.getInstance().getCurrentScene()
						.setIgnoreUpdate(true);
				if (ballsOnScreen != null && !ballsOnScreen.isEmpty()) {
					for (Iterator<Sprite> iterator = ballsOnScreen.iterator(); iterator
							.hasNext();) {
						Sprite anyBalloon = iterator.next();
						unregisterTouchArea(anyBalloon);

					}
				}
				SceneManager.getInstance().showGameLayer(new PauseLayer(),
						false, true, true);
				return true;
			};
		};
		// A square 30 times scalingFactorX on each side, sized before createScoreBoard reads its
		// width.
		pause.setSize(30 * ResourcesManager.getInstance().scalingFactorX, 30
				* ResourcesManager.getInstance().scalingFactorX);
		pause.setPosition(80, 40);
		registerTouchArea(pause);
		attachChild(pause);
	}

	/**
	 * Places the level, high score, score and target icons with their texts in a row at y 40.
	 */
	private void createScoreBoard() {

		Sprite levelIcon = new Sprite(0, 0,
				ResourcesManager.getInstance().level_icon_region,
				resourcesManager.vbom);
		levelIcon.setSize(40, 40);
		// On an 800 px camera the level icon sits at 800/5*4 - 40 = 600 and its text at 645.
		levelIcon.setPosition(camera.getWidth() / 5 * 4 - levelIcon.getWidth(),
				40);
		attachChild(levelIcon);

		// Like targetText and textScore, made with "0123456789", so it has room for ten characters
		// and later setText calls must fit that.
		levelText = new Text(levelIcon.getX() + levelIcon.getWidth()+5, 40,
				ResourcesManager.getInstance().scoreFont, "0123456789",
				ResourcesManager.getInstance().activity
						.getVertexBufferObjectManager());
		levelText.setText(String.valueOf(GameManager.getInstance().getLevel()));

		// --------------------------Target----------------------------------------------

		Sprite targetIcon = new Sprite(0, 0,
				ResourcesManager.getInstance().target_icon_region,
				resourcesManager.vbom);
		targetIcon.setSize(40, 40);
		// Two icon widths in from the right edge: 720 on an 800 px camera.
		targetIcon.setPosition(
				camera.getWidth() - targetIcon.getWidth() * 2, 40);
		attachChild(targetIcon);

		targetText = new Text(targetIcon.getX() + targetIcon.getWidth()+5, 40,
				ResourcesManager.getInstance().scoreFont, "0123456789",
				ResourcesManager.getInstance().activity
						.getVertexBufferObjectManager());
		targetText.setText("" + GameManager.getInstance().getTarget());

		// ----------------------------Score
		// text---------------------------------

		Sprite scoreIcon = new Sprite(0, 0,
				ResourcesManager.getInstance().score_icon_region,
				resourcesManager.vbom);
		scoreIcon.setSize(40, 40);
		// Just right of the pause button: with scalingFactorX 1, 80 + 30 + 5 = 115.
		scoreIcon.setPosition(pause.getX() + pause.getWidth()+5,
				40);

		textScore = new Text(scoreIcon.getX() + scoreIcon.getWidth()+5, 40,
				ResourcesManager.getInstance().scoreFont, "0123456789",
				ResourcesManager.getInstance().activity
						.getVertexBufferObjectManager());
		textScore.setText(String.valueOf(GameManager.getInstance()
				.getCurrentScore()));

		// --------------------------------
		Sprite highscoreIcon = new Sprite(0, 0,
				ResourcesManager.getInstance().highscore_icon_region,
				resourcesManager.vbom);
		highscoreIcon.setSize(40, 40);
		highscoreIcon.setPosition(camera.getWidth() / 5 * 2,
				40);

		// Made from the stored high score, so its capacity is that number's length, and this
		// method does not refresh it.
		Text highScore = new Text(highscoreIcon.getX()
				+ highscoreIcon.getWidth() + 15, 40,
				ResourcesManager.getInstance().scoreFont, String
						.valueOf(UserData.getInstance()
								.getHighScoreForMode1()),
				ResourcesManager.getInstance().activity
						.getVertexBufferObjectManager());
		attachChild(levelText);
		attachChild(highScore);
		attachChild(highscoreIcon);
		attachChild(scoreIcon);
		attachChild(textScore);
		attachChild(targetText);

	}

	@Override
	public void onBackKeyPressed() {
		// With a layer shown, back does nothing here; otherwise the game resets and the menu
		// loads.
		if (!SceneManager.getInstance().mIsLayerShown) {
			GameManager.getInstance().resetGame();
			SceneManager.getInstance().loadMenuScene(engine);

		}

	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_GAME;
	}

	@Override
	public void disposeScene() {

		// Remove HUD
		camera.setHUD(null);

		this.detachSelf();
	}

	/**
	 * Builds a contact listener whose beginContact reads each body's user data with toString, so
	 * every body it sees needs user data, as the walls and balls have.
	 */
	ContactListener CollisionDetection() {

		return new ContactListener() {

			@Override
			public void preSolve(Contact contact, Manifold oldManifold) {

			}

			@Override
			public void postSolve(Contact contact, ContactImpulse impulse) {

			}

			@Override
			public void endContact(Contact contact) {

			}

			@Override
			public void beginContact(Contact contact) {
				Fixture x1 = contact.getFixtureA();
				Fixture x2 = contact.getFixtureB();

				if (x1.getBody().getUserData().toString().equals("BIG")
						&& x2.getBody().getUserData().toString().equals("BIG")) {

				}

			}
		};

	}

	/**
	 * Floats a coloured message up 100 px over 1 s at a linear rate, for example from y 300 to
	 * 200, then detaches it on the update thread.
	 */
	private void createLifeLostText(float x, float y, String msg, Color color) {
		Text lifeLostText = new Text( 0, 0,
				resourcesManager. font, msg,
				activity.getVertexBufferObjectManager());
		lifeLostText.setColor(color);
		lifeLostText.setSize(60 * ResourcesManager.getInstance().scalingFactorX, 60
				* ResourcesManager.getInstance().scalingFactorX);
		lifeLostText.setPosition(x, y);

		final IEntityModifier moveY = new MoveYModifier(1, y,
			    y-100, new IEntityModifier.IEntityModifierListener() {
					
					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier,
							IEntity pItem) {
						
					}
					
					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier,
							final IEntity pItem) {
						activity.runOnUpdateThread(new Runnable() {
							public void run() {
								pItem.detachSelf();
							}
						});
					}
				}, EaseLinear.getInstance());

			lifeLostText.registerEntityModifier(moveY);
			attachChild(lifeLostText);
	}
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Acts on release only; a release inside any live sprite's shape counts as a hit.
		if (pSceneTouchEvent.isActionUp()) {
			boolean hitBall = false;
			if (ballsOnScreen != null && !ballsOnScreen.isEmpty()) {
				for (Iterator<Sprite> iterator = ballsOnScreen.iterator(); iterator.hasNext();) {
					Sprite anyBalloon = null;
					try{
						anyBalloon = iterator.next();
					}catch(Exception e){
						e.printStackTrace();
					}
					// If the iterator failed, the method returns at once and no explosion is made.
					if(anyBalloon==null){
						return true;
					}
					if(anyBalloon.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())){
						hitBall = true;
					}
				
				}
			}
			// A release on open ground makes one explosion there; one on a ball makes none here.
			if(!hitBall){
				createExplosion(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
			}
		}
		// Returns true, so the scene treats each touch as handled.
		return true;
	}

}
