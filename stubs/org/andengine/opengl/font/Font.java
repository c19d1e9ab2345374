package org.andengine.opengl.font;

import org.andengine.opengl.texture.ITexture;

// Stand-in for AndEngine's Font: keeps the size it was made with. Nothing is
// rasterised, so string widths are an estimate.
public class Font {
	private final float mSize;
	private boolean mLoaded;

	public Font(final FontManager pFontManager, final ITexture pTexture, final float pSize, final boolean pAntiAlias, final int pColor) {
		this.mSize = pSize;
	}

	public void load() {
		this.mLoaded = true;
	}

	public float getLineHeight() {
		return this.mSize;
	}

	// Estimate only, as no glyphs are rasterised: 0.6 of the size per character.
	public float getStringWidth(final String pText) {
		return 0.6f * this.mSize * pText.length();
	}
}
