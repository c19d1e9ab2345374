package org.andengine.opengl.texture.atlas.bitmap.source;

// Stand-in for AndEngine's IBitmapTextureAtlasSource: an image of a known size to be placed in an atlas.
public interface IBitmapTextureAtlasSource {
	public int getTextureWidth();

	public int getTextureHeight();
}
