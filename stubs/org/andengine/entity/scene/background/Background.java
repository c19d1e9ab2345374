package org.andengine.entity.scene.background;

/**
 * Stand-in for AndEngine's Background: a scene's backdrop, here only a type; nothing is drawn.
 */
public class Background {
}
