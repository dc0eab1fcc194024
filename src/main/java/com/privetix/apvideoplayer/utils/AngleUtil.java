/*
 * Reduces an angle in degrees to the range (-180, 180].
 */
package com.privetix.apvideoplayer.utils;

public class AngleUtil {
	public static int getProperAngle(int cAngle){
		cAngle %= 360;
		return cAngle > 180 ? cAngle - 360 : cAngle <= -180 ? cAngle + 360 : cAngle;
	}
}
