/*
 * Mutable holder for the settings of one thumbnail job, made of input and output sizes, a time
 * offset, a scale mode, a video path, an image save path and a description.
 */
package com.privetix.system.beans.task.thumbTask;

public class ThumbTaskParameter {
	
	public int second;
	public int widthIn;
	public int heightIn;
	public int widthOut;
	public int heightOut;
	public int scaleType;
	
	public String videoPath;
	public String imageSavePath;
	public String description;
	
	/**
	 * 截取视频中心矩形区域
	 */
	public static final int SCALE_TYPE_CENTER_CLIPPING = 0;
	/**
	 * 居中显示，拉宽加黑边
	 */
	public static final int SCALE_TYPE_CENTER_BLACKFRAME = 1;
	public static final int SCALE_TYPE_FIXED = 2;
	
	/**
	 * Sizes stay zero and strings stay null; second and scaleType are set explicitly to 0 and
	 * center clipping.
	 */
	public ThumbTaskParameter() {
		this.second = 0;
		this.scaleType = SCALE_TYPE_CENTER_CLIPPING;
	}
	
	/**
	 * Copies each argument unchanged, with no range checks, in this order: the two paths, input
	 * size, output size, second, scaleType, then description.
	 */
	public ThumbTaskParameter(String videoPath,final String imageSavePath,final int widthIn,final int heightIn,final int widthOut,final int heightOut,final int second,final int scaleType,final String description) {
		
		this.videoPath = videoPath;
		this.imageSavePath = imageSavePath;
		this.widthIn = widthIn;
		this.heightIn = heightIn;
		this.widthOut = widthOut;
		this.heightOut = heightOut;
		this.second = second;
		this.scaleType = scaleType;
		this.description = description;
		
	}
	
}
