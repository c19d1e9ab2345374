package org.andengine.util.math;

import java.util.Random;

// Stand-in for AndEngine's MathUtils: random numbers in a range, from one shared Random.
public class MathUtils {
	private static final Random RANDOM = new Random();

	// Uniform in [pMin, pMax].
	public static float random(final float pMin, final float pMax) {
		return pMin + RANDOM.nextFloat() * (pMax - pMin);
	}
}
