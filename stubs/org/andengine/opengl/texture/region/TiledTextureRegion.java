package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

// Stand-in for AndEngine's TiledTextureRegion: a region of columns x rows equal tiles; its width
// and height are those of one tile.
public class TiledTextureRegion implements ITiledTextureRegion {
	private final ITexture mTexture;
	private final float mWidth;
	private final float mHeight;
	private final int mTileColumns;
	private final int mTileRows;
	private int mCurrentTileIndex;

	public TiledTextureRegion(final ITexture pTexture, final float pWidth, final float pHeight, final int pTileColumns, final int pTileRows) {
		if (pTileColumns <= 0 || pTileRows <= 0) {
			throw new IllegalArgumentException("Tile columns and rows must be positive: " + pTileColumns + "x" + pTileRows);
		}
		this.mTexture = pTexture;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mTileColumns = pTileColumns;
		this.mTileRows = pTileRows;
	}

	@Override
	public float getWidth() {
		return this.mWidth / this.mTileColumns;
	}

	@Override
	public float getHeight() {
		return this.mHeight / this.mTileRows;
	}

	@Override
	public ITexture getTexture() {
		return this.mTexture;
	}

	@Override
	public int getTileCount() {
		return this.mTileColumns * this.mTileRows;
	}

	@Override
	public int getCurrentTileIndex() {
		return this.mCurrentTileIndex;
	}

	@Override
	public void setCurrentTileIndex(final int pTileIndex) {
		if (pTileIndex < 0 || pTileIndex >= this.getTileCount()) {
			throw new IllegalArgumentException("Tile index " + pTileIndex + " is outside 0.." + (this.getTileCount() - 1));
		}
		this.mCurrentTileIndex = pTileIndex;
	}

	// A new region of the same texture, size and tiles, at tile 0, so each user keeps its own tile.
	public TiledTextureRegion deepCopy() {
		return new TiledTextureRegion(this.mTexture, this.mWidth, this.mHeight, this.mTileColumns, this.mTileRows);
	}
}
