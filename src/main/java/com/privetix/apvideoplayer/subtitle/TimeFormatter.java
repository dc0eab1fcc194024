/*
 * Formats milliseconds as mm:ss or hh:mm:ss. A public static flag, shared by all callers, decides
 * whether the hours field appears.
 */
package com.privetix.apvideoplayer.subtitle;

public class TimeFormatter {

	// Once an hour field has been shown, later times keep it
	public static Boolean hasHours = false;

	public static String formatTime(int ms) {
		String formattedTime = "";
		// Integer division truncates first, so 1999 ms counts as 1 s, and 3725000 ms gives
		// "01:02:05".
		int secsTotal = Math.round(ms / 1000);
		int hrs = (int) Math.floor(secsTotal / 3600);

		// After such a call, 30000 ms formats as "00:00:30".
		if (hrs > 0 || hasHours) {

			if (hrs < 10) {
				formattedTime += "0" + hrs;
			} else {
				formattedTime += hrs;
			}

			hasHours = true;
		}

		int remainder = (int) Math.floor(secsTotal % 3600);
		int mins = (int) Math.floor(remainder / 60.0);
		int secs = remainder % 60;

		if (formattedTime.length() > 0) {
			formattedTime += ":";
		}

		if (mins < 10) {
			formattedTime += "0" + mins;
		} else {
			formattedTime += mins;
		}

		if (secs < 10) {
			formattedTime += ":0" + secs;
		} else {
			formattedTime += ":" + secs;
		}

		return formattedTime;
	}

}
