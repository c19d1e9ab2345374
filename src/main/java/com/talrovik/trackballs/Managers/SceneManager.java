package com.talrovik.trackballs.Managers;

import com.talrovik.trackballs.BaseScene;
import com.talrovik.trackballs.GameScene;
import com.talrovik.trackballs.MainMenuScene;
import com.talrovik.trackballs.layers.ManagedLayer;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;

/**
 * Switches between the menu and game scenes, loading and unloading their textures, and shows the layers
 * over them. getInstance returns the one object.
 */
public class SceneManager {
	private static final SceneManager INSTANCE = new SceneManager();

	public enum SceneType {
		SCENE_MENU,
		SCENE_GAME,
	}

	/**
	 * True while a layer is shown over the game or the menu; the back key leaves the scene only when it is false.
	 */
	public boolean mIsLayerShown = false;

	private BaseScene currentScene;

	public static SceneManager getInstance() {
		return INSTANCE;
	}

	public BaseScene getCurrentScene() {
		return currentScene;
	}

	private void setScene(Engine pEngine, BaseScene pScene) {
		currentScene = pScene;
		pEngine.setScene(pScene);
	}

	/**
	 * The first menu, at start: the menu resources are loaded already and there is no scene to dispose.
	 */
	public BaseScene createMenuScene() {
		mIsLayerShown = false;
		currentScene = new MainMenuScene();
		return currentScene;
	}

	public void loadMenuScene(Engine pEngine) {
		currentScene.disposeScene();
		ResourcesManager.getInstance().unloadGameTextures();
		ResourcesManager.getInstance().loadMenuTextures();
		setScene(pEngine, new MainMenuScene());
	}

	public void loadGameScene(Engine pEngine) {
		showGameScene(pEngine);
	}

	public void reloadGame(Engine pEngine, int pMode) {
		GameManager.getInstance().setMode(pMode);
		showGameScene(pEngine);
	}

	public void loadNextLevel(Engine pEngine) {
		showGameScene(pEngine);
	}

	/**
	 * A new GameScene reads the level from GameManager.
	 */
	private void showGameScene(Engine pEngine) {
		ResourcesManager.getInstance().unloadMenuTextures();
		ResourcesManager.getInstance().loadGameResources();
		setScene(pEngine, new GameScene());
	}

	public void showGameLayer(ManagedLayer pLayer, boolean pSuspendCurrentSceneDrawing, boolean pSuspendCurrentSceneUpdates, boolean pSuspendCurrentSceneTouchEvents) {
		showLayer(currentScene, pLayer, pSuspendCurrentSceneDrawing, pSuspendCurrentSceneUpdates, pSuspendCurrentSceneTouchEvents);
	}

	/**
	 * The layer's own onHideLayer calls this; it does not call onHideLayer.
	 */
	public void hideGameLayer() {
		currentScene.clearChildScene();
		mIsLayerShown = false;
	}

	public void showMenuLayer(ManagedLayer pLayer, boolean pSuspendCurrentSceneDrawing, boolean pSuspendCurrentSceneUpdates, boolean pSuspendCurrentSceneTouchEvents) {
		showLayer(MainMenuScene.menuChildScene, pLayer, pSuspendCurrentSceneDrawing, pSuspendCurrentSceneUpdates, pSuspendCurrentSceneTouchEvents);
	}

	public void hideMenuLayer() {
		MainMenuScene.menuChildScene.clearChildScene();
		mIsLayerShown = false;
	}

	private void showLayer(Scene pScene, ManagedLayer pLayer, boolean pModalDraw, boolean pModalUpdate, boolean pModalTouch) {
		if (!pLayer.mHasLoaded) {
			pLayer.onLoadLayer();
			pLayer.mHasLoaded = true;
		}
		pScene.setChildScene(pLayer, pModalDraw, pModalUpdate, pModalTouch);
		pLayer.onShowLayer();
		mIsLayerShown = true;
	}
}
