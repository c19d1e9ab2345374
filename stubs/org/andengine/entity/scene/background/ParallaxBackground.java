package org.andengine.entity.scene.background;

/**
 * Stand-in for AndEngine's ParallaxBackground: here only the types; nothing is drawn.
 */
public class ParallaxBackground extends Background {
	public static class ParallaxEntity {
	}
}
