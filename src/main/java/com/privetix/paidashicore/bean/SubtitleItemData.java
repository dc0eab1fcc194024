/*
 * Mutable holder of subtitle layout, font, shadow and animation settings, with colors kept as
 * strings and turned into packed ARGB ints only when asked.
 */
package com.privetix.paidashicore.bean;

import android.graphics.Color;
import android.text.TextUtils;

public class SubtitleItemData {
	public int textViewWidth;						// 文本框宽度
	public int textViewHeight;						// 文字框高度
	public int textPositionX;						// 文字X位置
	public int textPositionY;						// 文字Y位置
	public String name;								// 名字
	public String resName;							// 资源名字
	public int width;								// 宽度
	public int height;								// 高度
	public int resID;								// 资源ID
	public String color;							// 字体颜色
	public boolean shadorSelect;
	public String shadorColor;
	public int fontSize;							// 字体大小
	public int animatorID;							// 字体动画ID
	public String aniName;
	public int code;								// 编码

	/**
	 * Returns 0 for null or empty input and for any string Color.parseColor rejects, since the
	 * exception is swallowed; 0 is transparent black.
	 */
	public static int parseColor(String colorString) {
		int c = 0 ;
		if (!TextUtils.isEmpty(colorString)) {
			try {
				c = Color.parseColor(colorString) ;
			} catch (Exception e) {
			}
		}
		return c ;
	}
	
	public int getColor() {
		return parseColor(color) ;
	}

	public int getShadorColor() {
		return parseColor(shadorColor) ;
	}
}
