package com.talrovik.trackballs.layers;

import com.talrovik.trackballs.Managers.ResourcesManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;

/**
 * A layer shown over the game or the menu as its child scene by SceneManager, which calls onLoadLayer the
 * first time the layer is shown and onShowLayer each time; onHideLayer hides it through SceneManager.
 */
public abstract class ManagedLayer extends Scene {
	protected final Camera mCamera = ResourcesManager.getInstance().camera;
	public boolean mHasLoaded = false;

	public abstract void onLoadLayer();

	public abstract void onShowLayer();

	public abstract void onHideLayer();

	public abstract void onUnloadLayer();
}
