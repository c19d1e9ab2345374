package org.andengine.util.adt.color;

// Stand-in for AndEngine's Color: red, green, blue and alpha as floats from 0 to 1.
public class Color {
	public static final Color WHITE = new Color(1, 1, 1, 1);

	private final float mRed;
	private final float mGreen;
	private final float mBlue;
	private final float mAlpha;

	public Color(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
		this.mAlpha = pAlpha;
	}
}
