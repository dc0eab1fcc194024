/*
 * Holds the settings of one thumbnail task in public mutable fields. They are filled either one by
 * one after the empty constructor or all at once by the nine-argument constructor; retry count and
 * priority start at 0.
 */
package com.privetix.system.beans.task.thumbTask;

public class ThumbTaskParams {
	/**
	 * Task state codes, 0 to 2, kept as plain ints.
	 */
	public static final int STATE_IDLE = 0;
	public static final int STATE_RUNNING = 1;
	public static final int STATE_DONE = 2;
	public String url, filePath;
	public int width, height, quality, size;
	public int retryCount = 0, priority = 0;
	public String tag;

	public ThumbTaskParams() {
	}

	public ThumbTaskParams(String url, String filePath, int width, int height,
			int quality, int size, int retryCount, int priority, String tag) {
		this.url = url;
		this.filePath = filePath;
		this.width = width;
		this.height = height;
		this.quality = quality;
		this.size = size;
		this.retryCount = retryCount;
		this.priority = priority;
		this.tag = tag;
	}
}
