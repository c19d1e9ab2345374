/*
 * Picks the tile from the accumulated seconds as seconds × 1000 / frame millis, so 0.25 s at 100
 * ms gives tile 2. Looping wraps with modulo the tile count. A single run stops and tells its
 * listener once the frame reaches the tile count, leaving the last tile shown.
 */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Stand-in for AndEngine's AnimatedSprite: steps through its tiles on update, a frame every so many
 * milliseconds, looping or once and then telling its listener.
 */
public class AnimatedSprite extends TiledSprite {
	private long mFrameDurationMillis;
	private boolean mLoop;
	private boolean mAnimationRunning;
	private boolean mAnimationStarted;
	private float mAnimationSecondsElapsed;
	private IAnimationListener mAnimationListener;

	public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public void animate(final long pFrameDurationEach) {
		this.animate(pFrameDurationEach, true, null);
	}

	public void animate(final long pFrameDurationEach, final boolean pLoop, final IAnimationListener pAnimationListener) {
		this.mFrameDurationMillis = pFrameDurationEach;
		this.mLoop = pLoop;
		this.mAnimationListener = pAnimationListener;
		this.mAnimationSecondsElapsed = 0;
		this.mAnimationStarted = false;
		this.mAnimationRunning = true;
		this.setCurrentTileIndex(0);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (!this.mAnimationRunning) {
			return;
		}
		if (!this.mAnimationStarted) {
			this.mAnimationStarted = true;
			if (this.mAnimationListener != null) {
				this.mAnimationListener.onAnimationStarted(this, this.mLoop ? -1 : 0);
			}
		}
		this.mAnimationSecondsElapsed += pSecondsElapsed;
		final int frame = (int) (this.mAnimationSecondsElapsed * 1000 / this.mFrameDurationMillis);
		if (!this.mLoop && frame >= this.getTileCount()) {
			this.mAnimationRunning = false;
			if (this.mAnimationListener != null) {
				this.mAnimationListener.onAnimationFinished(this);
			}
		} else {
			this.setCurrentTileIndex(frame % this.getTileCount());
		}
	}

	public interface IAnimationListener {
		public void onAnimationStarted(final AnimatedSprite pAnimatedSprite, final int pInitialLoopCount);

		public void onAnimationFinished(final AnimatedSprite pAnimatedSprite);
	}
}
