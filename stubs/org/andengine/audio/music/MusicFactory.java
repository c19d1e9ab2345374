package org.andengine.audio.music;

import java.io.IOException;

import org.andengine.util.AssetBasePath;

import android.content.Context;

// Stand-in for AndEngine's MusicFactory: checks that the asset opens, then makes a Music.
public class MusicFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = AssetBasePath.check(pAssetBasePath);
	}

	public static Music createMusicFromAsset(final Context pContext, final String pAssetPath) throws IOException {
		final String path = sAssetBasePath + pAssetPath;
		AssetBasePath.open(pContext.getAssets(), path);
		return new Music(path);
	}
}
