/*
 * Maps an angle in degrees into (-180, 180]; for example, 270 becomes -90 and -180 becomes 180.
 */
package com.privetix.apvideoplayer.subtitle;

public class AngleNormalizer {

	public static int normalizeAngle(int angle) {

		int normalized = angle % 360;

		if (normalized > 180) {
			normalized -= 360;
		} else if (normalized <= -180) {
			normalized += 360;
		}

		return normalized;

	}
}
