/*
 * Prefixes the base path and opens the asset only to check it; a failure becomes an
 * IllegalArgumentException.
 */
package org.andengine.opengl.font;

import java.io.IOException;

import android.content.res.AssetManager;

import org.andengine.opengl.texture.ITexture;
import org.andengine.util.AssetBasePath;

// Stand-in for AndEngine's FontFactory: checks that the font asset opens, then makes a Font.
public class FontFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = AssetBasePath.check(pAssetBasePath);
	}

	public static Font createFromAsset(final FontManager pFontManager, final ITexture pTexture, final AssetManager pAssetManager, final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor) {
		final String path = sAssetBasePath + pAssetPath;
		try {
			AssetBasePath.open(pAssetManager, path);
		} catch (final IOException e) {
			throw new IllegalArgumentException("Failed loading font asset: " + path, e);
		}
		return new Font(pFontManager, pTexture, pSize, pAntiAlias, pColor);
	}
}
