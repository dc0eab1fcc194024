/*
 * Formats a millisecond duration as mm:ss, or hh:mm:ss once hours appear; showHBol then stays
 * true, so later calls keep the hour field.
 */
package com.privetix.apvideoplayer.utils;

public class TimeUtil {
	
	public static Boolean showHBol;

	public static String showVideoTime(int duration){
		String showTimeStr;
		
		// Integer division truncates before rounding, so 3,725,999 ms becomes 3725 s: hour 1,
		// remainder 125 gives 2 min 5 s, "01:02:05".
		int mduration = Math.round(duration/1000);
		double h = Math.floor(mduration/3600);
		int ih = (int) h;
		String hStr = "";
		
		if (ih > 0 || showHBol) {
			if (ih < 10) {
				hStr = "0" + ih;
			} else {
				hStr = "" + ih;
			}

			showHBol = true;
		}
		
		
		double n = Math.floor(mduration%3600);
		int i = (int) n;							//省略小时部分
		double mm = Math.floor(n/60);
		int imm = (int) mm;							//分
		double ss = (n%60);
		int iss = (int) ss;							//秒
		String mStr,sStr;
		if (imm < 10) {
			mStr = "0" + imm;
		} else {
			mStr = "" + imm;
		}
		if (iss < 10) {
			sStr = "0" + iss;
		} else {
			sStr = "" + iss;
		}
		if (hStr != "") {
			showTimeStr = hStr + ":" + mStr + ":" + sStr;
		} else {
			showTimeStr = mStr + ":" + sStr;
		}
		return showTimeStr;
	}
}
