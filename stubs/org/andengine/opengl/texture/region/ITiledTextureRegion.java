package org.andengine.opengl.texture.region;

// Stand-in for AndEngine's ITiledTextureRegion: a region cut into equal tiles.
public interface ITiledTextureRegion extends ITextureRegion {
	public int getTileCount();
}
