/*
 * Maps a code and the video's aspect to a base rotation in degrees; codes other than 0x03, 0x05,
 * 0x30 and 0x50 give 0. Landscape, portrait and square videos each use their own table.
 */
package com.privetix.apvideoplayer.utils;

public class RotationUtil {

	public static int GetBaseRotation(int noraml, int videoWidth, int videoHeight) {
		int baseRotation = 0;
		if (videoWidth > videoHeight) {
			switch (noraml) {
			case 0x03:
				baseRotation = 90;
				break;
			case 0x05:
				baseRotation = -90;
				break;
			case 0x30:
				baseRotation = -90;
				break;
			case 0x50:
				baseRotation = 90;
				break;
			default:
				break;
			}
		} else if (videoWidth < videoHeight) {
			switch (noraml) {
			case 0x03:
				baseRotation = 0;
				break;
			case 0x05:
				baseRotation = -90;
				break;
			case 0x30:
				baseRotation = -180;
				break;
			case 0x50:
				baseRotation = 0;
				break;
			default:
				break;
			}
		} else {
			switch (noraml) {
			case 0x03:
				baseRotation = 90;
				break;
			case 0x05:
				baseRotation = -90;
				break;
			case 0x30:
				baseRotation = -180;
				break;
			case 0x50:
				baseRotation = 0;
				break;
			default:
				break;
			}
		}
		return baseRotation;
	}
}
