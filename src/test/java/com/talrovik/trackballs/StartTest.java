package com.talrovik.trackballs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talrovik.trackballs.Managers.SceneManager;
import com.talrovik.trackballs.music.SoundsAndMusic;

import org.junit.Test;

public class StartTest extends GameTestBase {
	@Test
	public void startShowsTheMenuWithItsMusic() {
		advance(1);
		assertEquals(SceneManager.SceneType.SCENE_MENU, scene().getSceneType());
		assertTrue(SoundsAndMusic.mMenuThemeMusic.isPlaying());
	}
}
