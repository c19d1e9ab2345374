/*
 * Checks that ResourcesManager's menu, game, mode and level groups load with the expected region
 * sizes and tile counts. It also checks that each group's textures leave hardware on unload and
 * come back on load.
 */
package com.talrovik.trackballs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talrovik.trackballs.Managers.ResourcesManager;
import com.talrovik.trackballs.music.SoundsAndMusic;

import org.junit.Test;

public class ResourcesTest extends GameTestBase {
	@Test
	public void resourcesLoadFromAssetsAndTexturesUnloadAndLoadAgain() {
		ResourcesManager resources = ResourcesManager.getInstance();
		// A delta of 0 makes these float comparisons exact, so any change to an asset's size fails
		// them.
		assertEquals(125, resources.play_region.getWidth(), 0);
		assertEquals(2, resources.musicTextureRegion.getTileCount());
		assertEquals(64, resources.musicTextureRegion.getWidth(), 0);
		assertEquals(17 * 1.5f, resources.scoreFont.getLineHeight(), 0);
		assertTrue(SoundsAndMusic.mMenuThemeMusic.isLooping());
		assertTrue(resources.menu_background_region.getTexture().isLoadedToHardware());
		// The region is read again after reloading, so the check passes whether the same texture
		// is reloaded or the region gets a new one.
		resources.unloadMenuTextures();
		assertFalse(resources.menu_background_region.getTexture().isLoadedToHardware());
		resources.loadMenuTextures();
		assertTrue(resources.menu_background_region.getTexture().isLoadedToHardware());

		resources.loadGameResources();
		assertEquals(14, resources.zombieTextureRegion.getTileCount());
		assertEquals(90, resources.zombieTextureRegion.getHeight(), 0);
		assertEquals(20, resources.explosionTextureRegion.getTileCount());
		assertTrue(resources.game_background_region.getTexture().isLoadedToHardware());
		resources.unloadGameTextures();
		assertFalse(resources.game_background_region.getTexture().isLoadedToHardware());
		// Unloading game textures must take the zombie and explosion textures off hardware too,
		// not only the background.
		assertFalse(resources.zombieTextureRegion.getTexture().isLoadedToHardware());
		assertFalse(resources.explosionTextureRegion.getTexture().isLoadedToHardware());

		resources.loadModeGraphics();
		assertEquals(120, resources.mode_1_region.getWidth(), 0);
		resources.unloadModeTextures();
		assertFalse(resources.mode_1_region.getTexture().isLoadedToHardware());
		resources.loadModeTextures();
		assertTrue(resources.mode_1_region.getTexture().isLoadedToHardware());

		resources.loadLevelResources();
		resources.unloadLevelTextures();
		// Level textures are checked on the atlas itself rather than through a region.
		assertFalse(resources.levelTextureAtlas.isLoadedToHardware());
		resources.loadLevelTextures();
		assertTrue(resources.levelTextureAtlas.isLoadedToHardware());
	}
}
