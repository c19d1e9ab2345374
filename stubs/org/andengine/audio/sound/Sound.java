package org.andengine.audio.sound;

import android.util.Log;

// Stand-in for AndEngine's Sound: logs and counts each play; no sound is made.
public class Sound {
	private final String mAssetPath;
	private int mPlayCount;

	Sound(final String pAssetPath) {
		this.mAssetPath = pAssetPath;
	}

	public void play() {
		Log.i("AndEngine", "sound play " + this.mAssetPath);
		this.mPlayCount++;
	}

	public int getPlayCount() {
		return this.mPlayCount;
	}
}
