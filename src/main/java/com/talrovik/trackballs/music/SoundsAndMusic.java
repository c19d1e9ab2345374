package com.talrovik.trackballs.music;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;

/**
 * The menu theme and the two sounds, loaded from assets by ResourcesManager.loadMenuAudio.
 */
public class SoundsAndMusic {
	public static Music mMenuThemeMusic;
	public static Sound mButtonClickSound;
	public static Sound mrightclick;
}
