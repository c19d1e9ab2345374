package org.andengine.opengl.font;

// Stand-in for AndEngine's FontManager: only a type handed around; it manages nothing.
public class FontManager {
}
