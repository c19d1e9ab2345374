package org.andengine.opengl.texture;

// Stand-in for AndEngine's TextureManager: only a type handed around; it manages nothing.
public class TextureManager {
}
