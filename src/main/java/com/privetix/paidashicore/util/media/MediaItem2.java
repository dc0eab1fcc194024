/*
 * Shared type codes and accessors for media items; scan types are compared against TYPE_VIDEO and
 * TYPE_PHOTO here.
 */
package com.privetix.paidashicore.util.media;

import android.graphics.Bitmap;

public interface MediaItem2 {
	
	
	public final static String VIDEO_NAME = "video";
	public final static String PHOTO_NAME = "photo";
	
	public final static int TYPE_VIDEO = 0;
	public final static int TYPE_PHOTO = 1;
	public Bitmap getBitmap();
	public int getType();
	public String getPath();
	
}
