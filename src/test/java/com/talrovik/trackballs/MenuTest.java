/*
 * Drives the main menu's touch areas and checks what each opens or changes. The sound setting is
 * checked across a full restart of the activity.
 */
package com.talrovik.trackballs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.talrovik.trackballs.Managers.SceneManager;
import com.talrovik.trackballs.Managers.UserData;
import com.talrovik.trackballs.dbutil.GameFrameworkPrefInApp;
import com.talrovik.trackballs.layers.AboutUs;
import com.talrovik.trackballs.layers.Instructions;
import com.talrovik.trackballs.music.SoundsAndMusic;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class MenuTest extends GameTestBase {
	/**
	 * Indices of the menu's touch areas; area 3 is play, which GameTestBase.play taps.
	 */
	private static final int MUSIC = 0, REMOVE_ADS = 2, INSTRUCTIONS = 4, EMAIL = 5, ABOUT_US = 6;

	@Test
	public void playStartsLevelOneWithTheSavedHighScore() {
		UserData.getInstance().setHighScoreForMode1(1234);
		GameScene game = play();
		assertEquals(SceneManager.SceneType.SCENE_GAME, game.getSceneType());
		assertEquals("1", game.levelText.getText());
		assertEquals("5", game.targetText.getText());
		assertEquals("0", game.textScore.getText());
		// The saved high score of 1234 appears among the game scene's texts.
		assertTrue(texts(game).contains("1234"));
	}

	@Test
	public void instructionsOpenOverTheMenuAndCloseWithBack() {
		tapArea(MainMenuScene.menuChildScene, INSTRUCTIONS);
		assertTrue(layer() instanceof Instructions);
		// Instructions open as a layer over the menu and set mIsLayerShown; area 0 closes it, and
		// play still works afterwards.
		assertTrue(SceneManager.getInstance().mIsLayerShown);
		advance(0.1);
		tapArea(layer(), 0);
		assertNull(layer());
		play();
		assertEquals(SceneManager.SceneType.SCENE_GAME, scene().getSceneType());
	}

	@Test
	public void aboutUsStopsTheMenuUntilItsBackButton() {
		tapArea(MainMenuScene.menuChildScene, ABOUT_US);
		assertTrue(layer() instanceof AboutUs);
		// The menu stops updating while About Us is shown and resumes when its back button is
		// tapped.
		assertTrue(scene().isIgnoreUpdate());
		tapArea(layer(), 0);
		assertNull(layer());
		assertFalse(scene().isIgnoreUpdate());
	}

	@Test
	public void musicToggleMutesAndUnmutesAndSurvivesARestart() {
		tapArea(MainMenuScene.menuChildScene, MUSIC);
		assertFalse(SoundsAndMusic.mMenuThemeMusic.isPlaying());
		assertTrue(UserData.getInstance().isSoundMuted());
		tapArea(MainMenuScene.menuChildScene, INSTRUCTIONS);
		// While muted, menu taps play no click sound.
		assertEquals(0, SoundsAndMusic.mButtonClickSound.getPlayCount());

		// Destroys the activity and builds a new one, so init reads the mute flag back from
		// preferences.
		controller.pause().stop().destroy();
		controller = Robolectric.buildActivity(BaseActivity.class).setup();
		activity = controller.get();
		assertTrue(UserData.getInstance().isSoundMuted());
		assertFalse(SoundsAndMusic.mMenuThemeMusic.isPlaying());
		// The toggle starts on tile 1, off, to match the saved flag.
		assertEquals(1, ((ToggleButtonSprite) MainMenuScene.menuChildScene.getTouchAreas().get(MUSIC)).getCurrentTileIndex());

		tapArea(MainMenuScene.menuChildScene, MUSIC);
		assertTrue(SoundsAndMusic.mMenuThemeMusic.isPlaying());
		assertFalse(UserData.getInstance().isSoundMuted());
		// With no theme object, two taps leave the sound unmuted, and the next tap plays the click
		// once.
		SoundsAndMusic.mMenuThemeMusic = null;
		tapArea(MainMenuScene.menuChildScene, MUSIC);
		tapArea(MainMenuScene.menuChildScene, MUSIC);
		assertFalse(UserData.getInstance().isSoundMuted());
		tapArea(MainMenuScene.menuChildScene, INSTRUCTIONS);
		assertEquals(1, SoundsAndMusic.mButtonClickSound.getPlayCount());
	}

	@Test
	public void mailItemWritesToTheDeveloper() {
		tapArea(MainMenuScene.menuChildScene, EMAIL);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// The mail item opens a mailto intent to the developer's address.
		assertEquals(Intent.ACTION_SENDTO, intent.getAction());
		assertEquals("mailto:feedback@example.com", intent.getDataString());
	}

	@Test
	public void removeAdsStaysUnpaidOutsideTests() {
		tapArea(MainMenuScene.menuChildScene, REMOVE_ADS);
		// The setup leaves the billing answer unpaid, so one request is logged, nothing is stored
		// and the button stays visible.
		assertEquals(1, ShadowLog.getLogsForTag("BillingService").size());
		assertEquals("purchase asked for com.talrovik.blastzombies.adsfree: unpaid", ShadowLog.getLogsForTag("BillingService").get(0).msg);
		assertFalse(GameFrameworkPrefInApp.getIsAdsFreeVersionPurchased(activity));
		assertTrue(activity.removeAds.isVisible());
	}

	@Test
	public void backKeyFinishesTheMenuOnlyWithoutALayer() {
		tapArea(MainMenuScene.menuChildScene, INSTRUCTIONS);
		pressBack();
		// Back with a layer shown does not finish the activity; once the layer is closed, back
		// does.
		assertFalse(activity.isFinishing());
		tapArea(layer(), 0);
		pressBack();
		assertTrue(activity.isFinishing());
	}
}
