/*
 * Checks the start of the game: one advanced second leaves the menu scene current with its music
 * playing, and pausing then stopping the activity closes the analytics session.
 */
package com.talrovik.trackballs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talrovik.trackballs.Managers.SceneManager;
import com.talrovik.trackballs.music.SoundsAndMusic;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class StartTest extends GameTestBase {
	@Test
	public void startShowsTheMenuWithItsMusic() {
		advance(1);
		assertEquals(SceneManager.SceneType.SCENE_MENU, scene().getSceneType());
		assertTrue(SoundsAndMusic.mMenuThemeMusic.isPlaying());
	}

	@Test
	public void analyticsSessionFollowsTheActivity() {
		List<String> calls = new ArrayList<String>();
		controller.pause().stop();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FlurryAgent")) {
			// The stubbed FlurryAgent logs each call's name as the first word, so splitting keeps
			// only the sequence of calls.
			calls.add(item.msg.split(" ")[0]);
		}
		assertEquals(Arrays.asList("onStartSession", "onPageView", "logEvent", "onEndSession", "endTimedEvent"), calls);
	}
}
