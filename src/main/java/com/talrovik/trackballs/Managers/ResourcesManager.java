/*
 * Loads and unloads the textures, fonts and sounds for the menu, mode, level and game screens, and
 * exposes the resulting regions, fonts and engine handles as public fields on one eagerly created
 * shared instance. Callers first pass the engine, activity, camera and buffer manager through
 * prepareManager, because each loader that makes atlases, fonts or sounds reads activity. Each
 * graphics loader sets the factory's asset base path, creates regions on buildable atlases, then
 * builds and uploads them. The load and unload texture methods later switch those already built
 * atlases on and off the GPU. Sounds are stored in static fields of SoundsAndMusic.
 */
package com.talrovik.trackballs.Managers;

import android.graphics.Color;

import com.talrovik.trackballs.BaseActivity;
import com.talrovik.trackballs.music.SoundsAndMusic;

import java.io.IOException;

import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

public class ResourcesManager {

	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------

	private static final ResourcesManager INSTANCE = new ResourcesManager();

	/**
	 * The loaders take the texture manager, font manager and assets from activity, so
	 * prepareManager has to run before any of them.
	 */
	public Engine engine;
	public BaseActivity activity;
	public Camera camera;
	public VertexBufferObjectManager vbom;
	public TextureRegion highlightTextureRegion;
	public Font font, scoreFont, helpfont, helptitlefont, moregamesfont,
			highscorefont;

	// ---------------------------------------------
	// TEXTURES & TEXTURE REGIONS
	// ---------------------------------------------

	public float scalingFactorX, scalingFactorY;

	// Graphics
	public ITextureRegion pauseButtonTextureRegion;
	public ITextureRegion resumeButtonTextureRegion;
	public ITextureRegion game_background_region;
	public ITextureRegion score_icon_region;
	public ITextureRegion highscore_icon_region;
	public ITextureRegion level_icon_region;
	public ITextureRegion target_icon_region;
	public ITextureRegion levelwonLayerBGTextureRegion;
	public ITextureRegion levelFailLayerBGTextureRegion;
	public ITiledTextureRegion complete_stars_region;
	public ITextureRegion replayButtonTextureRegion;
	public ITextureRegion nextButtonTextureRegion;
	public ITextureRegion pauseLayerTextureRegion;
	public ITextureRegion menu_background_region;
	public ITextureRegion mode_background_region, mode_1_region, mode_2_region,
			mode_3_region;
	public ITextureRegion play_region, instructions_region, aboutus_region,
			moreGamesTextureRegion, aboutUsBackgroundRegion;
	public ITextureRegion optionsBackgroundRegion, backButtonTextureRegion,
			homeButtonTextureRegion, levelTileTextureRegion,
			blankCircleTextureRegion;
	public ITextureRegion loadingSceneTextureRegion, removeAdsTextureRegion,
			emailTextureRegion, twitterTextureRegion;
	public ITextureRegion popupblankTextureregion, closeButtonTextureRegion;

	public ITextureRegion RedBall, blueBall, greenBall, yellowBall, purpleBall;

	public TiledTextureRegion zombieTextureRegion, explosionTextureRegion;

	public TiledTextureRegion musicTextureRegion;

	/**
	 * This field is created in loadLevelGraphics, and loadLevelTextures and unloadLevelTextures
	 * work only after that.
	 */
	public BuildableBitmapTextureAtlas levelTextureAtlas;

	// ---------------------------------------------
	// TEXTURE ATLAS
	// ---------------------------------------------

	private BuildableBitmapTextureAtlas menuTextureAtlas;
	private BuildableBitmapTextureAtlas menulayerTextureAtlas2;
	BuildableBitmapTextureAtlas menuMoreGamesAtlas;
	private BuildableBitmapTextureAtlas modeTextureAtlas;
	private BuildableBitmapTextureAtlas loadingTextureAtlas;
	private BuildableBitmapTextureAtlas backButtonTextureAtlas;
	private BuildableBitmapTextureAtlas gameTextureAtlas;
	private BuildableBitmapTextureAtlas gameTextureAtlas2;
	private BuildableBitmapTextureAtlas bugTextureAtlas1, bugTextureAtlas2;
	private BuildableBitmapTextureAtlas layerTextureAtlas;
	private BuildableBitmapTextureAtlas candyTextureAtlas;

	// ---------------------------------------------
	// CONSTRUCTOR
	// ---------------------------------------------

	public ResourcesManager() {

		// Both factors compare the camera with a 480 by 320 layout; a camera 800 wide gives 800 /
		// 480 ≈ 1.67. The f suffix makes this a float division even if the camera size is an int.
		// This runs during static initialization of INSTANCE, before prepareManager.
		this.scalingFactorX = BaseActivity.CAMERA_WIDTH / 480f;
		this.scalingFactorY = BaseActivity.CAMERA_HEIGHT / 320f;

	}

	// Loads the Resources required for menu
	public void loadMenuResources() {
		// Graphics, audio and fonts each use their own factory's base path, so these three calls
		// do not rely on one another's path setting.
		loadMenuGraphics();
		loadMenuAudio();
		loadMenuFonts();
	}

	// Loads the resources required for game scene
	public void loadGameResources() {

		// loadGameGraphics also loads the layer and obstacle atlases, so this one call prepares
		// every game texture.
		loadGameGraphics();
		loadGameFonts();
		loadGameAudio();
	}

	public void loadLevelResources() {

		loadLevelGraphics();

	}

	// initiates the textureregions and texturemanager for layer graphics
	public void loadLayerGraphics() {

		// The base path is static state shared by every region creation, so it is set again here
		// even when this runs right after loadGameGraphics has set the same folder.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("images/game/");
		layerTextureAtlas = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR);
		pauseButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(layerTextureAtlas, activity, "pause.png");

		resumeButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(layerTextureAtlas, activity, "resume.png");

		replayButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(layerTextureAtlas, activity, "replay.png");

		nextButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(layerTextureAtlas, activity, "next.png");

		pauseLayerTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(layerTextureAtlas, activity, "blankpopup.png");

		score_icon_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(layerTextureAtlas, activity, "score.png");
		highscore_icon_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(layerTextureAtlas, activity, "highscore.png");
		level_icon_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(layerTextureAtlas, activity, "level.png");
		target_icon_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(layerTextureAtlas, activity, "target.png");

		// If build throws, the error is printed and load is skipped, so the regions created above
		// are left without an uploaded texture.
		try {
			// The builder arguments give no border, one pixel of spacing between packed images and
			// no padding; build throws if the images do not fit in 1024 by 1024.
			this.layerTextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 1, 0));
			this.layerTextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) {
			e.printStackTrace();
		}

	}

	private void loadMenuGraphics() {
		// Every region creation below resolves its file name against this folder until another
		// loader changes it.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("images/menu/");

		// Background textureregions

		menuTextureAtlas = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		menu_background_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(menuTextureAtlas, activity, "background.jpg");

		play_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				menuTextureAtlas, activity, "play.png");

		instructions_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(menuTextureAtlas, activity, "instruction.png");

		aboutus_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(menuTextureAtlas, activity, "aboutus.png");

		// music.png is cut into 2 columns by 1 row, which gives two equal tiles at indices 0 and
		// 1.
		musicTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(menuTextureAtlas, activity, "music.png",
						2, 1);

		// The back and home buttons sit on their own atlas, which unloadMenuTextures leaves
		// loaded.
		backButtonTextureAtlas = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 512, 512, TextureOptions.BILINEAR);

		backButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(backButtonTextureAtlas, activity, "back.png");

		homeButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(backButtonTextureAtlas, activity, "home.png");

		loadingTextureAtlas = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 1024, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		loadingSceneTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(loadingTextureAtlas, activity, "loadingbg.JPG");

		menulayerTextureAtlas2 = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		aboutUsBackgroundRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(menulayerTextureAtlas2, activity,
						"aboutusbg.jpg");
		optionsBackgroundRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(menulayerTextureAtlas2, activity,
						"instructionbg.jpg");

		// more games textureatlas
		menuMoreGamesAtlas = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR);

		moreGamesTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(menuMoreGamesAtlas, activity, "moregames.png");

		removeAdsTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(menuMoreGamesAtlas, activity, "removeads.png");

		emailTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(menuMoreGamesAtlas, activity, "mails.png");

		twitterTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(menuMoreGamesAtlas, activity, "twitter.png");

		popupblankTextureregion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(menuMoreGamesAtlas, activity, "blank1.png");

		closeButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(menuMoreGamesAtlas, activity, "close.png");

		// All five builds share one try block, so a throw skips every later atlas in the list; a
		// failure on menuTextureAtlas leaves the back button, loading, about and instruction, and
		// more-games atlases neither built nor loaded.
		try {

			// Zero spacing packs these images edge to edge, while backButtonTextureAtlas keeps one
			// pixel between them.
			this.menuTextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 0));
			this.menuTextureAtlas.load();

			this.backButtonTextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 1, 0));
			this.backButtonTextureAtlas.load();

			this.loadingTextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 0));
			this.loadingTextureAtlas.load();

			this.menulayerTextureAtlas2
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 0));
			this.menulayerTextureAtlas2.load();

			this.menuMoreGamesAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 0));
			this.menuMoreGamesAtlas.load();

		} catch (final TextureAtlasBuilderException e) {
			Debug.e(e);
		}

	}

	private void loadMenuAudio() {
		MusicFactory.setAssetBasePath("sounds/");
		SoundFactory.setAssetBasePath("sounds/");
		// An IOException on any file skips the assignments after it; if menu_theme.wav fails, both
		// click sounds stay unset as well.
		try {
			SoundsAndMusic.mMenuThemeMusic = MusicFactory.createMusicFromAsset(activity, "menu_theme.wav");
			// Looping makes the menu theme start again from the beginning when it reaches the end,
			// until it is stopped.
			SoundsAndMusic.mMenuThemeMusic.setLooping(true);
			SoundsAndMusic.mButtonClickSound = SoundFactory.createSoundFromAsset(activity, "button_click.wav");
			SoundsAndMusic.mrightclick = SoundFactory.createSoundFromAsset(activity, "right_click.wav");
		} catch (final IOException e) {
			Debug.e(e);
		}
	}

	private void loadGameGraphics() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("images/game/");
		// NEAREST_PREMULTIPLYALPHA samples the nearest texel without smoothing, unlike the
		// bilinear atlases elsewhere in this class.
		gameTextureAtlas = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 2048, 1024,
				TextureOptions.NEAREST_PREMULTIPLYALPHA);

		game_background_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(gameTextureAtlas, activity, "background.JPG");

		gameTextureAtlas2 = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 2048, 2048,
				TextureOptions.BILINEAR);

		// Both popup backgrounds come from the same blankpopup.png but as two separate regions, so
		// the image is packed twice into gameTextureAtlas2.
		levelwonLayerBGTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(gameTextureAtlas2, activity, "blankpopup.png");
		levelFailLayerBGTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(gameTextureAtlas2, activity, "blankpopup.png");

		try {

			this.gameTextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 1, 0));
			this.gameTextureAtlas.load();

			this.gameTextureAtlas2
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 1, 0));
			this.gameTextureAtlas2.load();

		} catch (final TextureAtlasBuilderException e) {
			Debug.e(e);
		}

		// These calls come after the try block, so a packing failure on the game atlases still
		// lets the layer and obstacle atlases load.
		loadLayerGraphics();

		loadObstacleGraphics();

	}

	private void loadObstacleGraphics() {

		// No base path is set in this method; its file names resolve against the folder left by
		// the previous loader, which is images/game/ when it is reached through loadGameGraphics.
		bugTextureAtlas1 = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		bugTextureAtlas2 = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 2048, 1024, TextureOptions.BILINEAR);
		
		candyTextureAtlas = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 2048, 2048,
				TextureOptions.BILINEAR);
		
		blankCircleTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				bugTextureAtlas1, activity, "blank.PNG");
		
		highlightTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				bugTextureAtlas1, activity, "highlight.png");

		
		// zombies.PNG splits into 7 columns by 2 rows, giving 14 equal tiles with indices 0 to 13;
		// each tile is one seventh of the image's width and half its height.
		zombieTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(bugTextureAtlas2, activity,
						"zombies.PNG", 7, 2);
		// exp.png splits into 5 columns by 4 rows, which gives 20 tiles, each one fifth of the
		// width and one quarter of the height.
		explosionTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(candyTextureAtlas, activity,
						"exp.png", 5, 4);
		// The three builds share one try, so a failure on bugTextureAtlas1 leaves the zombie and
		// explosion atlases unbuilt and unloaded.
		try {

			this.bugTextureAtlas1
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 1, 0));
			this.bugTextureAtlas1.load();
			this.bugTextureAtlas2
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 1, 0));
			this.bugTextureAtlas2.load();
			
			this.candyTextureAtlas
			.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
					0, 1, 0));
	this.candyTextureAtlas.load();

		} catch (final TextureAtlasBuilderException e) {
			e.printStackTrace();
		}
	}

	private void loadGameFonts() {

	}

	private void loadGameAudio() {

	}

	/**
	 * Only the menu background atlas and the about and instruction atlas are released here; the
	 * back button, loading and more-games atlases stay on the GPU.
	 */
	public void unloadMenuTextures() {
		menuTextureAtlas.unload();
		menulayerTextureAtlas2.unload();
	}

	public void loadMenuTextures() {
		// This uploads the same two atlases again from their built state, so it needs
		// loadMenuGraphics to have run once.
		menuTextureAtlas.load();
		menulayerTextureAtlas2.load();
	}

	public void loadModeTextures() {

		// modeTextureAtlas is created only in loadModeGraphics, so that method must run before
		// this one and before unloadModeTextures.
		modeTextureAtlas.load();

	}

	public void unloadModeTextures() {

		modeTextureAtlas.unload();

	}

	private void loadMenuFonts() {
		FontFactory.setAssetBasePath("fonts/");

		// Each font gets its own new texture and is loaded right after it is created; font stays
		// at a fixed size of 15.
		final ITexture mainFontTexture = new BitmapTextureAtlas(
				activity.getTextureManager(), 256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		font = FontFactory.createFromAsset(activity.getFontManager(),
				mainFontTexture, activity.getAssets(), "aispec_0.ttf", 15,
				true, Color.WHITE);
		font.load();

		final ITexture scoreFontTexture = new BitmapTextureAtlas(
				activity.getTextureManager(), 256, 256,
				TextureOptions.NEAREST);

		// The size scales with the vertical factor, so a scalingFactorY of 1.5 turns 17 into 25.5.
		// getInstance() returns this same object when the method runs on the shared instance.
		scoreFont = FontFactory.createFromAsset(activity.getFontManager(),
				scoreFontTexture, activity.getAssets(),
				"UFONTS.COM_AVIGNON-BOLD-REGULAR.TTF",
				ResourcesManager.getInstance().scalingFactorY * 17, true,
				Color.YELLOW);
		scoreFont.load();

		final ITexture moreGamesFontTexture = new BitmapTextureAtlas(
				activity.getTextureManager(), 256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		moregamesfont = FontFactory.createFromAsset(activity.getFontManager(),
				moreGamesFontTexture, activity.getAssets(),
				"UFONTS.COM_AVIGNON-BOLD-REGULAR.TTF", 40, true, Color.WHITE);
		moregamesfont.load();

		final ITexture helpFontTexture = new BitmapTextureAtlas(
				activity.getTextureManager(), 256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// This font scales by the horizontal factor instead; a camera twice the 480 width gives 20
		// × 2.0 = 40.
		helpfont = FontFactory.createFromAsset(activity.getFontManager(),
				helpFontTexture, activity.getAssets(),
				"UFONTS.COM_AVIGNON-BOLD-REGULAR.TTF",
				20 * ResourcesManager.getInstance().scalingFactorX, true,
				Color.WHITE);
		helpfont.load();

		// The title font is the only one here with a 512 by 512 texture; the others use 256 by
		// 256.
		final ITexture helpTitleFontTexture = new BitmapTextureAtlas(
				activity.getTextureManager(), 512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		helptitlefont = FontFactory
				.createFromAsset(
						activity.getFontManager(),
						helpTitleFontTexture,
						activity.getAssets(),
						"UFONTS.COM_AVIGNON-BOLD-REGULAR.TTF",
						15 * ResourcesManager.getInstance().scalingFactorY,
						true, Color.WHITE);

		helptitlefont.load();

		final ITexture highscoreFontTexture = new BitmapTextureAtlas(
				activity.getTextureManager(), 256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// The more-games and highscore fonts keep fixed sizes of 40 and 30, whatever the scaling.
		highscorefont = FontFactory.createFromAsset(activity.getFontManager(),
				highscoreFontTexture, activity.getAssets(),
				"UFONTS.COM_AVIGNON-BOLD-REGULAR.TTF", 30, true, Color.RED);
		highscorefont.load();
	}

	public void loadModeGraphics() {
		// loadMenuResources does not call this public method, so callers invoke it themselves
		// before they use the mode regions or loadModeTextures.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("images/modes/");

		modeTextureAtlas = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 2048, 2048,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		mode_background_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(modeTextureAtlas, activity, "background.jpg");

		mode_1_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				modeTextureAtlas, activity, "mode1.png");

		mode_2_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				modeTextureAtlas, activity, "mode2.png");

		mode_3_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				modeTextureAtlas, activity, "mode3.png");

		try {
			this.modeTextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 1, 0));
			this.modeTextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) {
			e.printStackTrace();
		}
	}

	/**
	 * These two methods only switch the GPU upload of the atlas that loadLevelGraphics built; they
	 * create nothing.
	 */
	public void loadLevelTextures() {

		levelTextureAtlas.load();
	}

	public void unloadLevelTextures() {

		levelTextureAtlas.unload();
	}

	/**
	 * Unloads the game atlases that loadGameResources makes anew; the layer atlas stays loaded, as
	 * LevelCompleteLayer keeps its sprites from one game to the next.
	 */
	public void unloadGameTextures() {
		gameTextureAtlas.unload();
		gameTextureAtlas2.unload();
		bugTextureAtlas1.unload();
		bugTextureAtlas2.unload();
		candyTextureAtlas.unload();
		System.out.println("UNLOAD GAME TEXTURES CALLED");
	}

	public void loadLevelGraphics() {
		BitmapTextureAtlasTextureRegionFactory
				.setAssetBasePath("images/level/");

		// No regions are created on this atlas before build, and the public levelTextureAtlas
		// field is the handle the level methods use.
		levelTextureAtlas = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		try {
			this.levelTextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 1, 0));
			this.levelTextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Stores the engine, activity, camera and vertex buffer object manager
	 * on the shared instance so other classes can access them.
	 */
	public static void prepareManager(Engine engine, BaseActivity activity,
			Camera camera, VertexBufferObjectManager vbom) {
		// Each line calls getInstance(), which returns the same eagerly built INSTANCE, so all
		// four values end up on the one object that the loaders read.
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().camera = camera;
		getInstance().vbom = vbom;
	}

	// ---------------------------------------------
	// GETTERS AND SETTERS
	// ---------------------------------------------

	public static ResourcesManager getInstance() {
		// This never returns null, because INSTANCE is built during class initialization, and that
		// also computes the scale factors from the camera size in BaseActivity.
		return INSTANCE;
	}
}
