/*
 * Shows the settings and tap-to-continue layers directly over a running game whose updates were
 * stopped by hand. It then checks that their touches change the sound setting and that closing
 * them restarts the game's updates.
 */
package com.talrovik.trackballs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.talrovik.trackballs.Managers.SceneManager;
import com.talrovik.trackballs.Managers.UserData;
import com.talrovik.trackballs.layers.Settings;
import com.talrovik.trackballs.layers.TimerLayer;
import com.talrovik.trackballs.music.SoundsAndMusic;

import org.andengine.entity.Entity;
import org.junit.Test;

public class LayerTest extends GameTestBase {
	@Test
	public void settingsLayerTogglesTheMusicAndCloses() {
		GameScene game = play();
		game.setIgnoreUpdate(true);
		// Draws the game under the layer but suspends its updates and touches.
		SceneManager.getInstance().showGameLayer(Settings.getInstance(), false, true, true);
		assertSame(Settings.getInstance(), layer());
		tapArea(layer(), 0);
		// Area 0 mutes: the theme stops and the muted flag is saved; the next tap undoes both.
		assertFalse(SoundsAndMusic.mMenuThemeMusic.isPlaying());
		assertTrue(UserData.getInstance().isSoundMuted());
		tapArea(layer(), 0);
		assertTrue(SoundsAndMusic.mMenuThemeMusic.isPlaying());
		assertFalse(UserData.getInstance().isSoundMuted());
		SoundsAndMusic.mMenuThemeMusic = null;
		// With no theme object, a toggle leaves the saved flag unmuted.
		tapArea(layer(), 0);
		assertFalse(UserData.getInstance().isSoundMuted());
		tapArea(layer(), 1);
		assertNull(layer());
		// Area 1 closes the layer and lets the game update again.
		assertFalse(game.isIgnoreUpdate());
	}

	@Test
	public void tapToContinueLayerHidesOnATap() {
		GameScene game = play();
		game.setIgnoreUpdate(true);
		SceneManager.getInstance().showGameLayer(TimerLayer.getInstance(), false, true, true);
		// The message is the first text in the layer's first child.
		assertEquals("Level Completed  \n\n\n Tap to Continue", texts((Entity) layer().getChildByIndex(0)).get(0));
		// A tap anywhere, here at (100, 400), hides the layer, clears mIsLayerShown and restarts
		// the game's updates.
		tap(100, 400);
		assertNull(layer());
		assertFalse(SceneManager.getInstance().mIsLayerShown);
		assertFalse(game.isIgnoreUpdate());
	}
}
