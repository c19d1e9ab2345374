package com.talrovik.trackballs;

import com.talrovik.trackballs.Managers.SceneManager;

import moregames.MoreGamesConfigServer;

import org.andengine.entity.scene.Scene;
import org.junit.Test;

/**
 * The README's start command, not a test (surefire's default includes leave it out): launches the game in
 * Robolectric with the more-games config server on port 80, lets the engine run two seconds of its clock and
 * prints what is on screen.
 */
public class StartGame extends GameTestBase {
	@Override
	public void launch() {
	}

	@Test
	public void start() throws Exception {
		MoreGamesConfigServer server = MoreGamesConfigServer.start(80);
		try {
			super.launch();
			advance(2);
			Scene layer = layer();
			System.out.println("On screen: " + scene().getSceneType() + ", layer: " + (layer == null ? "none" : layer.getClass().getSimpleName())
					+ ", layer shown: " + SceneManager.getInstance().mIsLayerShown);
			System.out.println("More Games opens " + MoreGamesInterface.getMoreGamesTargetUrl(activity));
		} finally {
			server.stop();
		}
	}
}
