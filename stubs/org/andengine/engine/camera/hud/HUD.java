package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

/**
 * Stand-in for AndEngine's HUD: a scene over the camera that is updated and touched before the engine's scene.
 */
public class HUD extends Scene {
}
