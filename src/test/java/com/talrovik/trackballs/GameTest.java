/*
 * Plays whole games from the main menu through GameTestBase. It spawns and pops zombies, lets them
 * escape, and then checks the layers that follow, the saved high score, the counting of fullscreen
 * ads and pausing. Every test starts from level 1 in mode 1 with failCount 0 and the billing
 * answer unpaid.
 */
package com.talrovik.trackballs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.android.vending.billing.BillingService;
import com.talrovik.trackballs.Managers.GameManager;
import com.talrovik.trackballs.Managers.SceneManager;
import com.talrovik.trackballs.Managers.UserData;
import com.talrovik.trackballs.dbutil.GameFrameworkPrefInApp;
import com.talrovik.trackballs.layers.LevelCompleteLayer;
import com.talrovik.trackballs.layers.LevelFailed;
import com.talrovik.trackballs.layers.LevelWonLayer;
import com.talrovik.trackballs.layers.PauseLayer;
import com.talrovik.trackballs.music.SoundsAndMusic;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class GameTest extends GameTestBase {
	/**
	 * The new GameScene reads the level from GameManager, so the level must be raised before
	 * tapping play; for example, playLevel(3) raises it twice, from 1 to 3.
	 */
	private GameScene playLevel(int pLevel) {
		for (int level = 1; level < pLevel; level++) {
			GameManager.getInstance().incrementLevel();
		}
		return play();
	}

	private void letAZombieThrough() {
		// Thirteen seconds of game clock are taken as long enough for a zombie to reach the right
		// edge and fail the level.
		advance(13);
		assertTrue(layer() instanceof LevelFailed);
	}

	private int fullscreenAds() {
		// Counts relative to the one entry under this tag that a game with no fullscreen ad
		// already has, so such a game reads 0.
		return ShadowLog.getLogsForTag("RevMob").size() - 1;
	}

	@Test
	public void zombiesComeFromTheLeftAtTheLevelsPace() {
		// Each row holds the level, the seconds between spawns and the walking speed in units per
		// second. For example, level 2 spawns every 2.5 s at 200.
		float[][] table = { { 1, 3, 70 }, { 2, 2.5f, 200 }, { 3, 2, 220 }, { 4, 1.5f, 220 } };
		for (float[] row : table) {
			GameManager.getInstance().resetGame();
			GameScene game = playLevel((int) row[0]);
			float[] spawnedAt = new float[2];
			// Ticks of 0.02 s, capped at 500 ticks (10 s), record the game clock at the moment the
			// zombie list grows.
			for (int spawned = 0, tick = 0; spawned < 2 && tick < 500; tick++, advance(0.02)) {
				if (game.ballsOnScreen.size() > spawned) {
					spawnedAt[spawned++] = game.getSecondsElapsedTotal();
				}
			}
			Sprite first = game.ballsOnScreen.get(0);
			assertEquals("interval of level " + row[0], row[1], spawnedAt[1] - spawnedAt[0], 0.1);
			// The first zombie has walked for one spawn interval when the second appears, so its x
			// over that interval gives its speed. At level 1 that is about 3 s times 70, or 210
			// units, with 10% allowed either way.
			assertEquals("speed of level " + row[0], row[2], first.getX() / (spawnedAt[1] - spawnedAt[0]), row[2] * 0.1);
			// Spawn height stays between 150 and 330, that is 480 minus 150.
			assertTrue(first.getY() >= 150 && first.getY() <= BaseActivity.CAMERA_HEIGHT - 150);
			// Back returns to the menu, so that the next row starts a fresh game.
			pressBack();
		}
	}

	@Test
	public void tappingAZombiePopsIt() {
		GameScene game = play();
		advance(1.5);
		Sprite zombie = walkingZombie(game);
		tap(zombie);
		advance(0.05);
		// One pop is worth 200, and the level-1 target of 5 drops to 4.
		assertEquals(200, GameManager.getInstance().getCurrentScore());
		assertEquals("200", game.textScore.getText());
		assertEquals("4", game.targetText.getText());
		assertEquals(1, explosions(game));
		assertEquals(1, SoundsAndMusic.mrightclick.getPlayCount());
		assertFalse(game.ballsOnScreen.contains(zombie));
		// Tapping the same spot again adds nothing, because the popped zombie is no longer in
		// ballsOnScreen.
		tap(zombie);
		advance(0.05);
		assertEquals(200, GameManager.getInstance().getCurrentScore());
		assertEquals("4", game.targetText.getText());
		float x = zombie.getX();
		advance(1);
		// A popped zombie stops where it was hit; about 2.5 s after the pop it is detached and its
		// explosion is gone.
		assertEquals(x, zombie.getX(), 0);
		advance(1.5);
		assertNull(zombie.getParent());
		assertEquals(0, explosions(game));
	}

	@Test
	public void tappingTheGroundMakesOneExplosion() {
		GameScene game = play();
		tap(400, 420);
		// A tap that hits no zombie still shows an explosion.
		assertEquals(1, explosions(game));
		advance(4.5);
		assertEquals(2, game.ballsOnScreen.size());
		tap(700, 100);
		// After the second ground tap the count is 1 again; popping a zombie then adds a second
		// explosion.
		assertEquals(1, explosions(game));
		tap(game.ballsOnScreen.get(0));
		advance(0.05);
		assertEquals(2, explosions(game));
	}

	@Test
	public void levelCompleteSavesTheScoreAndNextGoesUpALevel() {
		UserData.getInstance().setHighScoreForMode1(0);
		GameScene game = play();
		popZombies(game, 5);
		assertTrue(layer() instanceof LevelCompleteLayer);
		// Five pops of 200 reach the level-1 target, so 1000 is saved and LevelCompleteLayer
		// shows; no fullscreen ad appears at level 1.
		assertEquals(1000, UserData.getInstance().getHighScoreForMode1());
		assertEquals(0, fullscreenAds());

		// Touch area 3 of the complete layer shares the score, area 2 goes to the next level, area
		// 1 replays and area 0 goes home.
		tapArea(layer(), 3);
		Intent tweet = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, tweet.getAction());
		assertTrue(tweet.getDataString().contains("1000"));

		tapArea(layer(), 2);
		GameScene next = (GameScene) scene();
		assertNotSame(game, next);
		assertNull(layer());
		assertEquals("2", next.levelText.getText());
		// The target rises by 5 per level, from 5 to 10, and the high score is the second text on
		// the new scene.
		assertEquals("10", next.targetText.getText());
		assertEquals("1000", texts(next).get(1));
	}

	@Test
	public void levelCompleteReplayAndHome() {
		popZombies(play(), 5);
		tapArea(layer(), 1);
		assertEquals(SceneManager.SceneType.SCENE_GAME, scene().getSceneType());
		// Replay keeps level 1 and resets the score to 0.
		assertEquals(1, GameManager.getInstance().getLevel());
		assertEquals(0, GameManager.getInstance().getCurrentScore());
		popZombies((GameScene) scene(), 5);
		tapArea(layer(), 0);
		assertEquals(SceneManager.SceneType.SCENE_MENU, scene().getSceneType());
		assertEquals(0, GameManager.getInstance().getCurrentScore());
	}

	@Test
	public void everyThirdLevelShowsAnAdUnlessBought() {
		popZombies(playLevel(3), 5);
		assertTrue(layer() instanceof LevelCompleteLayer);
		// Completing level 3 shows one fullscreen ad.
		assertEquals(1, fullscreenAds());

		tapArea(layer(), 0);
		GameFrameworkPrefInApp.setIsAdsFreeVersionPurchased(activity, true);
		popZombies(playLevel(3), 5);
		// Once the purchase is stored, a second playLevel(3) completes without another ad.
		assertEquals(1, fullscreenAds());
	}

	@Test
	public void levelTwentyIsWon() {
		popZombies(playLevel(20), 5);
		// Completing level 20 shows LevelWonLayer instead of the complete layer.
		assertTrue(layer() instanceof LevelWonLayer);
		tapArea(layer(), 1);
		assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
		// Area 1 starts exactly one view intent.
		assertNull(shadowOf(activity).getNextStartedActivity());
		tapArea(layer(), 0);
		assertEquals(SceneManager.SceneType.SCENE_MENU, scene().getSceneType());
		// Going home from the won layer puts the level back to 1.
		assertEquals(1, GameManager.getInstance().getLevel());
	}

	@Test
	public void aZombieAcrossTheRightEdgeFailsTheLevel() {
		GameScene game = play();
		popZombies(game, 1);
		advance(16);
		assertTrue(layer() instanceof LevelFailed);
		assertTrue(game.isIgnoreUpdate());
		// The score reached so far, 200, is saved as the high score even though the level failed,
		// and failCount rises from 0 to 1.
		assertEquals(200, UserData.getInstance().getHighScoreForMode1());
		assertEquals(1, BaseActivity.failCount);
		MenuScene menu = MainMenuScene.menuChildScene;
		tapArea(layer(), 1);
		// Replay keeps the same menu child scene instance but builds a new GameScene.
		assertSame(menu, MainMenuScene.menuChildScene);
		assertNotSame(game, scene());
		assertEquals(SceneManager.SceneType.SCENE_GAME, scene().getSceneType());
		assertEquals(1, GameManager.getInstance().getLevel());
		// Replay raises failCount again, from 1 to 2.
		assertEquals(2, BaseActivity.failCount);
		letAZombieThrough();
		tapArea(layer(), 0);
		assertEquals(SceneManager.SceneType.SCENE_MENU, scene().getSceneType());
	}

	@Test
	public void adsComeOnEveryThirdFailureAndFifthReplayUnlessBought() {
		// Traced: the failure takes the counter to 4 with no ad, the replay to 5 with an ad, the
		// next failure to 6 with an ad, and the replay to 7 with none.
		BaseActivity.failCount = 3;
		play();
		letAZombieThrough();
		assertEquals(0, fullscreenAds());
		tapArea(layer(), 1);
		assertEquals(1, fullscreenAds());
		letAZombieThrough();
		assertEquals(2, fullscreenAds());
		tapArea(layer(), 1);
		assertEquals(7, BaseActivity.failCount);
		assertEquals(2, fullscreenAds());

		// From here the billing answer is paid, so tapping menu area 2 completes the purchase.
		BillingService.setAnswerPaidForTest(true);
		letAZombieThrough();
		tapArea(layer(), 0);
		tapArea(MainMenuScene.menuChildScene, 2);
		assertFalse(activity.removeAds.isVisible());
		assertTrue(GameFrameworkPrefInApp.getIsAdsFreeVersionPurchased(activity));
		// The counters are set so that this failure and the replay reach 3 and 5, which would show
		// ads; the purchase keeps the count at 2.
		BaseActivity.failCount = 2;
		play();
		letAZombieThrough();
		BaseActivity.failCount = 4;
		tapArea(layer(), 1);
		assertEquals(2, fullscreenAds());
	}

	@Test
	public void pauseFreezesTheGameAndResumeLetsZombiesBePoppedAgain() {
		UserData.getInstance().setHighScoreForMode1(0);
		GameScene game = play();
		advance(3.5);
		popZombies(game, 1);
		advance(1.5);
		Sprite zombie = walkingZombie(game);
		tap(game.pause);
		assertTrue(layer() instanceof PauseLayer);
		assertTrue(game.isIgnoreUpdate());
		// Pausing saves the score of 200 and stops the game's updates, so the zombie keeps its x.
		assertEquals(200, UserData.getInstance().getHighScoreForMode1());
		float x = zombie.getX();
		advance(1);
		assertEquals(x, zombie.getX(), 0);
		// Back while a layer is shown does not leave the game.
		pressBack();
		assertEquals(SceneManager.SceneType.SCENE_GAME, scene().getSceneType());

		// Area 1 resumes the game. After that the zombie moves on and can be popped again, taking
		// the score to 400.
		tapArea(layer(), 1);
		assertNull(layer());
		advance(0.1);
		assertTrue(zombie.getX() > x);
		tap(zombie);
		advance(0.05);
		assertEquals(400, GameManager.getInstance().getCurrentScore());

		tap(game.pause);
		// Area 2 restarts with a new scene and a score of 0, and area 0 goes to the menu.
		tapArea(layer(), 2);
		assertNotSame(game, scene());
		assertEquals(0, GameManager.getInstance().getCurrentScore());
		tap(((GameScene) scene()).pause);
		tapArea(layer(), 0);
		assertEquals(SceneManager.SceneType.SCENE_MENU, scene().getSceneType());
	}

	@Test
	public void backKeyInAGameGoesToTheMenu() {
		popZombies(play(), 1);
		pressBack();
		assertEquals(SceneManager.SceneType.SCENE_MENU, scene().getSceneType());
		// Going to the menu with back also resets the score.
		assertEquals(0, GameManager.getInstance().getCurrentScore());
	}

	@Test
	public void aLowerScoreKeepsTheHighScore() {
		UserData.getInstance().setHighScoreForMode1(5000);
		popZombies(play(), 5);
		// A lower score of 1000 leaves the saved 5000 in place, and the replayed scene shows 5000.
		assertEquals(5000, UserData.getInstance().getHighScoreForMode1());
		tapArea(layer(), 1);
		assertTrue(texts(scene()).contains("5000"));
	}

	@Test
	public void bigBallFollowsItsBody() {
		GameScene game = play();
		// Index 0 gives the "highlighted" ball, which has one child; index 1 gives a ball with
		// none.
		game.createBigBalls(0, 400, 300);
		game.createBigBalls(1, 200, 200);
		Sprite ball = game.ballsOnScreen.get(0);
		Body body = game.bodiesOnScreen.get(0);
		assertEquals("highlighted", ball.getUserData());
		assertEquals(1, ball.getChildCount());
		assertEquals(0, game.ballsOnScreen.get(1).getChildCount());
		// The body sits at 400 / 32 = 12.5, so 32 scene units make one physics unit.
		assertEquals(400 / 32f, body.getPosition().x, 1e-4);
		body.setLinearVelocity(2, -1);
		advance(0.5);
		// A velocity of (2, -1) for 0.5 s moves the body by (1, -0.5), which is 32 units to 432
		// and 16 units to 284.
		assertEquals(432, ball.getX(), 2);
		assertEquals(284, ball.getY(), 2);
		assertEquals(body.getPosition().y * 32, ball.getY(), 0.01);
	}
}
