package org.andengine.util;

import java.io.IOException;

import android.content.res.AssetManager;

// Stand-in for the asset rules AndEngine's factories share: a base path ends with "/" or is empty,
// and an asset is opened (and closed) so that a missing one fails as on a device.
public class AssetBasePath {
	public static String check(final String pAssetBasePath) {
		if (pAssetBasePath.endsWith("/") || pAssetBasePath.length() == 0) {
			return pAssetBasePath;
		}
		throw new IllegalArgumentException("pAssetBasePath must end with '/' or be empty.");
	}

	public static void open(final AssetManager pAssetManager, final String pPath) throws IOException {
		pAssetManager.open(pPath).close();
	}
}
