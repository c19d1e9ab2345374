package org.andengine.audio.sound;

import java.io.IOException;

import org.andengine.util.AssetBasePath;

import android.content.Context;

// Stand-in for AndEngine's SoundFactory: checks that the asset opens, then makes a Sound.
public class SoundFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = AssetBasePath.check(pAssetBasePath);
	}

	public static Sound createSoundFromAsset(final Context pContext, final String pAssetPath) throws IOException {
		final String path = sAssetBasePath + pAssetPath;
		AssetBasePath.open(pContext.getAssets(), path);
		return new Sound(path);
	}
}
