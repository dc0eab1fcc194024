/*
 * Holds one subtitle's look and timing: font size, text and background colors, background alpha
 * and opacity, offsets, card time, stay and two text variants. The String color setters parse
 * Android color strings and, for eight-digit forms, carry the alpha into the background fields.
 */
package com.privetix.apvideoplayer.subtitle.style;

import android.graphics.Color;

public class SubtitleStyle {

	private float			fontSize		= 16;
	public boolean			colorChanged	= false;
	private int				textColor		= 0xffffffff;

	private int				bgAlpha			= 255;
	private double			bgOpacity		= 0.6;
	private int				bgColor			= 0;

	private double			scale			= 1;
	private int				offsetX			= 0;
	private int				offsetY			= 0;
	private String	text;
	private float			cardTime;
	private float			stay;
	private String			altText;

	public int getTextColor () {
		return textColor;
	}

	/**
	 * Keeps only the low 24 bits as six uppercase hex digits, so 0x80FF0000 gives "#FF0000";
	 * getBgColorCode does the same.
	 */
	public String getBgColorHex() {
		return "#" + String.format("%06X", (0xFFFFFF & bgColor));
	}


	/**
	 * Only this overload sets colorChanged; the String form leaves it unchanged.
	 */
	public void setTextColor (int color) {
		this.textColor = color;
		colorChanged = true;
	}

	public void setTextColor (String hex) {
		textColor = Color.parseColor(hex);
		// A 9-character "#AARRGGBB" string copies its alpha into bgAlpha, so "#80FFFFFF" sets
		// bgAlpha to 128.
		if(hex.length() == 9) {
			this.setBgAlpha(Color.alpha(textColor));
		}
	}

	public int getBgAlpha () {
		return bgAlpha;
	}

	public float getBgAlphaRatio () {
		return bgAlpha / 255f;
	}

	public void setBgAlpha (int bgAlpha) {
		this.bgAlpha = bgAlpha;
	}

	public float getFontSize () {
		return fontSize;
	}

	public void setFontSize (float fontSize) {
		// Zero or negative sizes are ignored, and the previous size is kept.
		if (fontSize > 0) {
			this.fontSize = fontSize;
		}
	}

	public double getBgOpacity () {
		return bgOpacity;
	}

	public void setBgOpacity (Float bgOpacity) {
		this.bgOpacity = bgOpacity;
	}
	
	public void setBgOpacityFraction (float fraction) {
		// Scales by 255, so 0.5 is stored as 127.5; a fraction above 1 leaves the value unchanged.
		if(fraction <= 1.0f) {
			this.bgOpacity = 255.0f * fraction;
		}
	}

	public int getBgColor () {
		return bgColor;
	}
	
	public String getBgColorCode() {
		return "#" + String.format("%06X", (0xFFFFFF & bgColor));
	}

	public void setBgColor (int bgColor) {
		this.bgColor = bgColor;
	}
	
	public void setBgColor (String hex) {
		bgColor = Color.parseColor(hex);
		if(hex.length() == 9) {
			// The alpha goes through setBgOpacityFraction, so "#80000000" ends with a bgOpacity of
			// about 128.
			this.setBgOpacityFraction(Color.alpha(bgColor) / 255f);
		}
	}

	public float getCardTime() {
		return cardTime;
	}

	public void setCardTime(float cardTime) {
		this.cardTime = cardTime;
	}

	public float getStay() {
		return stay;
	}

	public void setStay(float stay) {
		this.stay = stay;
	}

	public int getOffsetX () {
		return offsetX;
	}

	public void setOffsetX (int offsetX) {
		this.offsetX = offsetX;
	}

	public int getOffsetY () {
		return offsetY;
	}

	public void setOffsetY (int offsetY) {
		this.offsetY = offsetY;
	}
	
	public String getPreferredText(){
		// Prefers altText when it is non-empty, whereas getDisplayText prefers text.
		return (altText != null && altText.length() > 0) ? altText : text;
	}
	
	public void setAltText(String altText){
		this.altText = altText;
	}
	
	public String getDisplayText() {
		return (text != null && text.length() > 0) ? text : altText;
	}
	
	public void setText(String text) {
		// The text is stored trimmed, and a null argument throws.
		this.text = text.trim();
	}
}
