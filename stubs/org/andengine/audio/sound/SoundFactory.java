package org.andengine.audio.sound;

import java.io.IOException;
import java.io.InputStream;

import android.content.Context;

// Stand-in for AndEngine's SoundFactory: checks that the asset opens, then makes a Sound.
public class SoundFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		if (pAssetBasePath.endsWith("/") || pAssetBasePath.length() == 0) {
			sAssetBasePath = pAssetBasePath;
		} else {
			throw new IllegalArgumentException("pAssetBasePath must end with '/' or be empty.");
		}
	}

	public static Sound createSoundFromAsset(final Context pContext, final String pAssetPath) throws IOException {
		final String path = sAssetBasePath + pAssetPath;
		final InputStream in = pContext.getAssets().open(path);
		in.close();
		return new Sound(path);
	}
}
