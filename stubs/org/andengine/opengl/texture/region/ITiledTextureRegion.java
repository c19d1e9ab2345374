package org.andengine.opengl.texture.region;

// Stand-in for AndEngine's ITiledTextureRegion: a region cut into equal tiles, one of them current.
public interface ITiledTextureRegion extends ITextureRegion {
	public int getTileCount();

	public int getCurrentTileIndex();

	public void setCurrentTileIndex(int pTileIndex);
}
