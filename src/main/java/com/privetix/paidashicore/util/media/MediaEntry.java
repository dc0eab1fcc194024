/*
 * Represents one media file on external storage by its path and a video flag, and derives from
 * that path its name, modification time, a thumbnail bitmap and the file where a thumbnail JPEG is
 * cached. MediaScanner builds these entries; only video entries get a Counter attached, so item
 * stays null for photos.
 */
package com.privetix.paidashicore.util.media;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.util.Log;

import com.privetix.framework.tools.storage.AppDirs;
import com.privetix.framework.utils.BitmapUtils;
import com.privetix.framework.utils.DensityUtils;
import com.privetix.paidashicore.domain.Counter;
import com.privetix.paidashicore.util.VideoThumbnails;

import java.io.File;
import java.util.Date;

public class MediaEntry {
	
	private String path = null;
	private boolean video = false;

	public MediaEntry(String path, boolean video) {
		this.path = path;
		this.video = video;
	}

	public final static String VIDEO_NAME = "video";
	public final static String PHOTO_NAME = "photo";



	public final static int TYPE_VIDEO = 0;
	public final static int TYPE_PHOTO = 1;
	/**
	 * scanExternal treats this type like TYPE_PHOTO but also accepts .gif files.
	 */
	public final static int TYPE_PHOTO_ALT = 3;


	/**
	 * MediaScanner.findEntry clears this whenever it returns a cached entry.
	 */
	private boolean selected;

	private Counter item;

	/**
	 * Returns null when a photo cannot be decoded. Photos are decoded at a quarter of their width
	 * and height (inSampleSize 4) and then center-cropped to an 80dp square. The recycle option
	 * frees the decoded bitmap.
	 */
	public final Bitmap createThumbnail(Context context, ContentResolver cr) {
		Bitmap thumb = null;
		if (video) {
			if (cr != null)
				thumb = VideoThumbnails.getVideoThumbnail(cr, getPath());
			else
				thumb = ThumbnailUtils.createVideoThumbnail(getPath(),
						MediaStore.Video.Thumbnails.MICRO_KIND);
		} else {

			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inSampleSize = 4;
			Bitmap original = BitmapUtils.decodeFile(getPath(), o);
			if (original == null) {
				Log.v("ExternalThumb=null", getPath());
			} else {
				int size = DensityUtils.dpToPx(80, context);
				thumb = ThumbnailUtils.extractThumbnail(original, size, size,
						ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
			}

		}
		return thumb;
	}

	public final String getPath() {
		return path;
	}

	/**
	 * The file name is the decimal hashCode of the path, which can be negative, for example
	 * "-1234.jpg".
	 */
	public final String getThumbPath(Context context) {
		final StringBuilder builder = new StringBuilder();
		builder.append("" + getPath().hashCode());
		return (AppDirs.getThumbDir()
				+ File.separator + builder.toString() + ".jpg");
	}

	/**
	 * File.lastModified gives 0 for a missing file, so this returns the epoch instead of null.
	 */
	public final Date getModified() {
		File file = new File(getPath());
		return new Date(file.lastModified());
	}

	public final String getName() {
		File file = new File(getPath());
		return file.getName();
	}

	public boolean isVideo() {
		return video;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean select) {
		this.selected = select;
	}

	public Counter getItem() {
		return item;
	}

	public void setItem(Counter item) {
		this.item = item;
	}
}
