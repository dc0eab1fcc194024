/*
 * Holds integer codes that name image effect styles; the codes form several separate groups rather
 * than one contiguous range.
 */
package com.privetix.paidashi.media;

public class Effect {

	public static final int EFFECT_NONE = 0;
	public static final int EFFECT_JAPANSTYLE = 1;
	public static final int EFFECT_HDRSTYLE = 2;
	public static final int EFFECT_NOSTALGICSTYLE = 3;
	public static final int EFFECT_BLACKSTYLE = 4;
	public static final int EFFECT_COLDSTYLE = 5;
	public static final int EFFECT_WARMSTYLE = 6;
	public static final int EFFECT_LOMO = 7;
	/**
	 * NEGATIVE is 51, apart from the 0–7 and 30–33 groups, so iterating a range of codes misses
	 * it.
	 */
	public static final int EFFECT_NEGATIVE = 51;
	public static final int EFFECT_CANNY = 30;
	public static final int EFFECT_SOBEL = 31;
	public static final int EFFECT_SEPIA = 32;
	public static final int EFFECT_CARTOONIFY = 33;
}
