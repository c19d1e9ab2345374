package org.andengine.opengl.texture.atlas.bitmap;

import java.io.IOException;
import java.io.InputStream;

import android.content.Context;
import android.graphics.BitmapFactory;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.AssetBasePath;

// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: reads each asset image's real
// size, adds a source of that size to the atlas and returns a region of that size.
public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = AssetBasePath.check(pAssetBasePath);
	}

	public static TextureRegion createFromAsset(final BuildableBitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath) {
		final int[] size = addAssetSource(pAtlas, pContext, pAssetPath);
		return new TextureRegion(pAtlas, size[0], size[1]);
	}

	public static TiledTextureRegion createTiledFromAsset(final BuildableBitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath, final int pTileColumns, final int pTileRows) {
		final int[] size = addAssetSource(pAtlas, pContext, pAssetPath);
		return new TiledTextureRegion(pAtlas, size[0], size[1], pTileColumns, pTileRows);
	}

	/**
	 * A missing or unreadable asset throws here, whereas AndEngine's factory logs the error and
	 * carries on. Only the image size is read, and the returned region records no place in the
	 * atlas.
	 */
	private static int[] addAssetSource(final BuildableBitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath) {
		final String path = sAssetBasePath + pAssetPath;
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try {
			final InputStream in = pContext.getAssets().open(path);
			try {
				BitmapFactory.decodeStream(in, null, options);
			} finally {
				in.close();
			}
		} catch (final IOException e) {
			throw new IllegalArgumentException("Failed loading bitmap asset: " + path, e);
		}
		final int width = options.outWidth;
		final int height = options.outHeight;
		if (width <= 0 || height <= 0) {
			throw new IllegalArgumentException("Could not read the size of bitmap asset: " + path);
		}
		pAtlas.addTextureAtlasSource(new IBitmapTextureAtlasSource() {
			@Override
			public int getTextureWidth() {
				return width;
			}

			@Override
			public int getTextureHeight() {
				return height;
			}
		});
		return new int[] { width, height };
	}
}
