/*
 * Checks which more-games page MoreGamesInterface settles on from the config XML that
 * MoreGamesConfigServer serves. launch starts the server with the default config file before the
 * base launch runs, so a fetch begun during launch can reach it. awaitFetch waits for a fetch by
 * shutting down the interface's static executor. fetch swaps in a server serving its own XML,
 * initialises again and returns the chosen URL.
 */
package com.talrovik.trackballs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.lang.reflect.Field;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import moregames.MoreGamesConfigServer;

import org.junit.After;
import org.junit.Test;

/**
 * MoreGamesInterface against the replacement config server, which the test JVM's hosts file puts on this
 * machine's port 80.
 */
public class MoreGamesTest extends GameTestBase {
	private static final String PAGES = "http://www.moregames.example/androidmoregames/html/";
	private MoreGamesConfigServer server;

	@Override
	public void launch() {
		try {
			server = MoreGamesConfigServer.start(80);
		} catch (Exception e) {
			// launch declares no checked exception, so a failed start is rethrown as an
			// AssertionError.
			throw new AssertionError(e);
		}
		super.launch();
	}

	@After
	public void stopServer() {
		// Frees port 80 so the next test's launch can bind it.
		server.stop();
	}

	private void awaitFetch() throws Exception {
		Field field = MoreGamesInterface.class.getDeclaredField("mExecutorService");
		field.setAccessible(true);
		// get(null) works only because the field is static.
		ExecutorService executor = (ExecutorService) field.get(null);
		// Shutdown lets tasks already queued finish but accepts no new ones, so awaitTermination
		// returns true only once the pending fetch is done within ten seconds.
		executor.shutdown();
		assertTrue(executor.awaitTermination(10, TimeUnit.SECONDS));
	}

	private String fetch(String pConfig) throws Exception {
		// The new server binds the same port, so the old one must stop first.
		server.stop();
		server = MoreGamesConfigServer.start(80, ("<root>" + pConfig + "</root>").getBytes("UTF-8"));
		MoreGamesInterface.init(activity);
		awaitFetch();
		return MoreGamesInterface.getMoreGamesTargetUrl(activity);
	}

	@Test
	public void moreGamesOpensThePageTheConfigNamesForThisApp() throws Exception {
		awaitFetch();
		tapArea(MainMenuScene.menuChildScene, 1);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(PAGES + "blastzombies.html", intent.getDataString());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void theAppsOwnPageWinsThenTheGeneralOneThenTheDefault() throws Exception {
		awaitFetch();
		String general = "<moreGamesUrl value=\"" + PAGES + "all.html\"/>";
		assertEquals(PAGES + "mine.html", fetch(general + "<appSpecificMoreGamesUrl forApp=\"Other\" value=\"" + PAGES
				+ "other.html\"/><appSpecificMoreGamesUrl forApp=\"BLAST zombies\" value=\"" + PAGES + "mine.html\"/>"));
		assertEquals(PAGES + "all.html", fetch(general + "<appSpecificMoreGamesUrl forApp=\"Other\" value=\"" + PAGES + "other.html\"/>"));
		assertEquals(PAGES + "mine.html", fetch("<moreGamesUrl value=\"" + PAGES + "mine.html\"/>"));
		// With no server the fetch fails, and the URL from the last good config is expected to
		// stay.
		server.stop();
		MoreGamesInterface.init(activity);
		awaitFetch();
		assertEquals(PAGES + "mine.html", MoreGamesInterface.getMoreGamesTargetUrl(activity));
		assertEquals(PAGES + "index.html", fetch("<moreGamesUrl value=\"ftp://www.moregames.example/all.html\"/>"));
	}
}
