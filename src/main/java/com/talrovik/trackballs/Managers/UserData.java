/*
 * Every public method synchronizes on the one instance, so that reads and writes of the cached
 * values and the preferences do not interleave. init must run before any setter, because mSettings
 * is assigned only there.
 */
package com.talrovik.trackballs.Managers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The player's high scores for modes 1 to 3 and the sound-muted flag, kept in shared preferences so that
 * they outlive a restart. init reads them; each setter saves at once.
 */
public class UserData {
	/**
	 * Created lazily by getInstance, which synchronizes on the class.
	 */
	private static UserData INSTANCE;

	private static final String PREFS_NAME = "GAME_USERDATA";
	private static final String HIGH_SCORE_MODE_KEY = "highScoreMode";
	private static final String SOUND_MUTED_KEY = "soundMuted";

	private SharedPreferences mSettings;
	/**
	 * Index is the mode minus one: mode 1 is at 0 and mode 3 at 2.
	 */
	private final int[] mHighScores = new int[3];
	private boolean mSoundMuted;

	/**
	 * Package-private, so that code in the same package can build a separate object.
	 */
	UserData() {
	}

	public synchronized static UserData getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new UserData();
		}
		return INSTANCE;
	}

	public synchronized void init(Context pContext) {
		mSettings = pContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		for (int mode = 0; mode < mHighScores.length; mode++) {
			// Keys run "highScoreMode1" to "highScoreMode3"; a key that was never saved reads as
			// 0.
			mHighScores[mode] = mSettings.getInt(HIGH_SCORE_MODE_KEY + (mode + 1), 0);
		}
		mSoundMuted = mSettings.getBoolean(SOUND_MUTED_KEY, false);
	}

	public synchronized int getHighScoreForMode1() {
		return mHighScores[0];
	}

	public synchronized int getHighScoreForMode2() {
		return mHighScores[1];
	}

	public synchronized int getHighScoreForMode3() {
		return mHighScores[2];
	}

	public synchronized void setHighScoreForMode1(int pHighScore) {
		mHighScores[0] = pHighScore;
		// commit writes synchronously, so the score is on disk when this returns.
		mSettings.edit().putInt(HIGH_SCORE_MODE_KEY + 1, pHighScore).commit();
	}

	public synchronized boolean isSoundMuted() {
		return mSoundMuted;
	}

	public synchronized void setSoundMuted(boolean pMuted) {
		mSoundMuted = pMuted;
		mSettings.edit().putBoolean(SOUND_MUTED_KEY, pMuted).commit();
	}
}
