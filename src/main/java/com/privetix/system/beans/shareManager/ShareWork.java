/*
 * Abstract Parcelable holder of share content: text, link, local file path, thumbnail reference
 * and a type string.
 */
package com.privetix.system.beans.shareManager;

import android.os.Parcelable;

public abstract class ShareWork implements Parcelable{
	public static final String TYPE_VIDEO = "video";
	
	public static final String TYPE_PHOTO = "photo";
	
	public String description;
	
	public String title;
	
	public String url;
	
	public String filePath;
	
	public String thumb;
	
	public String type;
	
	/**
	 * Copies all six field references from other, which must not be null.
	 */
	public void copyFrom(ShareWork other){
		this.description = other.description;
		this.title = other.title;
		this.url = other.url;
		this.filePath = other.filePath;
		this.thumb = other.thumb;
		this.type = other.type;
	}
	
}
