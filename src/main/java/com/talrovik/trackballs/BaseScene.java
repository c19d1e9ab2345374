/*
 * Base for the game's scenes: the constructor copies the engine, activity, vertex buffer manager
 * and camera from the ResourcesManager singleton into protected fields, then has the subclass
 * build its content through createScene. Subclasses also supply back-key handling, their SceneType
 * and disposal.
 */
package com.talrovik.trackballs;

import com.talrovik.trackballs.Managers.ResourcesManager;
import com.talrovik.trackballs.Managers.SceneManager;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseScene extends Scene
{
	protected ResourcesManager resourcesManager;
	protected Engine engine;
	protected BaseActivity activity;
	protected VertexBufferObjectManager vbom;
	protected Camera camera;
	
	public BaseScene()
	{
		// These values are read once, so the ResourcesManager must be filled before any scene is
		// constructed; later changes to it are not seen by an existing scene.
		this.resourcesManager = ResourcesManager.getInstance();
		this.engine = resourcesManager.engine;
		this.activity = resourcesManager.activity;
		this.vbom = resourcesManager.vbom;
		this.camera = resourcesManager.camera;
		// Runs before any subclass field initializers, so createScene may use the fields set above
		// but not values the subclass assigns in its own initializers.
		createScene();
	}
	
	public abstract void createScene();
	
	public abstract void onBackKeyPressed();

	public abstract SceneManager.SceneType getSceneType();
	
	public abstract void disposeScene();
}
