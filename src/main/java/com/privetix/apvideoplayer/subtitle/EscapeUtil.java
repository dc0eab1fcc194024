/*
 * Percent-encodes a string by keeping letters and digits and writing every other character as %xx
 * or %uxxxx in lowercase hex; unescape reverses the encoding.
 */
package com.privetix.apvideoplayer.subtitle;

import android.util.Log;

public class EscapeUtil {

	public static String escape(String s) {
		StringBuffer sbuf = new StringBuffer();
		int len = s.length();
		sbuf.ensureCapacity(len * 6);
		for (int i = 0; i < len; i++) {
			int ch = s.charAt(i);
			// These checks are Unicode-aware, so accented letters such as 'é' stay literal.
			if (Character.isDigit((char) ch) || Character.isLowerCase((char) ch) || Character.isUpperCase((char) ch)) {
				sbuf.append((char) ch);
			} else {
				// For example, a space becomes "%20" and a newline becomes "%0a". From 256 up the
				// "%u" form is used, so U+2014 becomes "%u2014".
				if (ch < 256) {
					sbuf.append("%");
					if (ch < 16) {
						sbuf.append("0");
					}
					sbuf.append(Integer.toString(ch, 16));
				}
				else {
					sbuf.append("%u");
					if (ch < 0x1000) {
						sbuf.append("0");
					}
					sbuf.append(Integer.toString(ch, 16));
				}
			}
		}
		return sbuf.toString();
	}

	public static String unescape(String s) {
		try {
		StringBuffer sbuf = new StringBuffer();
		int i = 0;
		int len = s.length();
		sbuf.ensureCapacity(len);
		while (i < len) {
			int ch;
			int pos = s.indexOf("%", i);
			// A '%' at i starts an escape: "%u" consumes four hex digits and any other '%'
			// consumes two. Otherwise the text up to the next '%', or up to the end, is copied as
			// it is.
			if (pos == i) {
				if (s.charAt(pos + 1) == 'u') {
					ch = Integer.parseInt(s.substring(pos + 2, pos + 6), 16);
					i = pos + 6;
				} else {
					ch = Integer.parseInt(s.substring(pos + 1, pos + 3), 16);
					i = pos + 3;
				}
				sbuf.append((char) ch);
			} else {
				if (pos == -1) {
					sbuf.append(s.substring(i));
					i = len;
				} else {
					sbuf.append(s.substring(i, pos));
					i = pos;
				}
			}
		}
		return sbuf.toString();
		} catch (Exception e) {
			Log.e("getXML", "---------error");
		}
		// On a malformed escape, such as a trailing '%' or non-hex digits, the input is returned
		// unchanged.
		return s;
	}

}
