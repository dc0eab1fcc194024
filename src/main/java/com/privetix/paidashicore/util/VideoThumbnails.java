/*
 * Produces a video thumbnail Bitmap through a chain of fallbacks: a frame pulled with
 * MediaMetadataRetriever, then the media store's micro thumbnail looked up by file path, and, in
 * getVideoThumbnail, an unscaled frame again. Each stage runs only while the result is still null.
 * Exceptions from frame reading and the query are swallowed, so a failed stage just passes null
 * on. A separate static retriever has its own init, setDataSource and release calls.
 */
package com.privetix.paidashicore.util;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

/**
 * 生成视频缩略图
 */
@SuppressLint("NewApi")
public class VideoThumbnails {
	private static final String TAG = "VideoThumbUtils";

	public static Bitmap getVideoThumbnail(ContentResolver cr, String filePath) {
		Bitmap bitmap = null;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1) {
			Log.v(TAG, "MediaMetadataRetriever");
			MediaMetadataRetriever retriever = new MediaMetadataRetriever();
			try {
				retriever.setDataSource(filePath);
				// The time is in microseconds, and OPTION_CLOSEST_SYNC takes the nearest key
				// frame. A null frame throws at getHeight, is caught, and leaves bitmap null for
				// the next stage.
				bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
				float width = 100;
				// Keeps the aspect ratio at 100 px wide: a 1920x1080 frame gives 1080*100/1920 =
				// 56.25, truncated to 56, so the result is 100x56.
				int height = (int)(((float)bitmap.getHeight())  * width / bitmap.getWidth()) ;
				bitmap = Bitmap.createScaledBitmap(bitmap, (int)width, height, false);
			} catch (Exception ex) {
				// 取帧或缩放失败时保留已得到的结果
			}
			// The catch covers every Exception, so this release is reached whether or not the
			// frame was read.
			releaseQuietly(retriever);
		}

		// 从媒体库查询缩略图
		if (bitmap == null) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inDither = false;
			// RGB_565 每个像素占用2字节，比默认的 ARGB_8888 省一半内存
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			// Matches the row whose DATA column equals the path exactly, so only files indexed in
			// the external video store are found.
			String where = MediaStore.Video.Media.DATA + " = ?";
			Log.v(TAG, "where = " +where );
			Cursor cursor = null;
			try {
				cursor = cr.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[] { MediaStore.Video.Media._ID }, where, new String[] { filePath }, null);
			} catch (Exception e) {
				// ignore
			}
			Log.v(TAG, "cursor = " + cursor);
			if (cursor != null && cursor.getCount() != 0) {
				cursor.moveToFirst();
				String videoId = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media._ID));
				Log.v(TAG, "videoId = " + videoId);
				if (videoId != null) {
					// Video.Thumbnails.MICRO_KIND: 96 x 96
					bitmap = MediaStore.Video.Thumbnails.getThumbnail(cr, Long.parseLong(videoId), MediaStore.Video.Thumbnails.MICRO_KIND, options);
				}

			}
			if (null != cursor) {
				cursor.close();
			}
		}

		// This last resort returns the frame unscaled, so the result size depends on which stage
		// succeeded: 100 px wide, the micro thumbnail, or the full frame.
		if (bitmap == null) {
			Log.v(TAG, "MediaMetadataRetriever");
			MediaMetadataRetriever retriever = new MediaMetadataRetriever();
			try {
				retriever.setDataSource(filePath);
				bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
			} catch (Exception ex) {
				// ignore
			} finally {
				releaseQuietly(retriever);
			}
		}

		Log.v(TAG, "bitmap = " + bitmap);

		return bitmap;

	}

	/**
	 * One static retriever shared by these helpers. getCroppedVideoThumbnail uses its own local one
	 * on every call.
	 */
	static MediaMetadataRetriever retriever;
	public static Bitmap getCroppedVideoThumbnail(ContentResolver cr, String videoPath, float thumbnailPickTimeMillis, float width, float height) {
		Bitmap bitmap = null;
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1) {
			Log.v(TAG, "MediaMetadataRetriever");

			try {
				retriever.setDataSource(videoPath);
				// Milliseconds become microseconds, e.g. 2500 ms gives 2,500,000. OPTION_CLOSEST
				// picks the frame nearest that time even if it is not a key frame.
				bitmap = retriever.getFrameAtTime((long)(thumbnailPickTimeMillis * 1000), MediaMetadataRetriever.OPTION_CLOSEST);
				// 按目标宽高比居中裁剪，再缩放到目标尺寸
				int thumbWidth, thumbHeight;
				// Crops the largest centred region with the target aspect ratio. Example: a
				// 1920x1080 frame with a 100x100 target gives 1.78 > 1, so a 1080x1080 region from
				// x = (1920-1080)/2 = 420, y = 0, then scaled to 100x100.
				if ((float) bitmap.getWidth() / bitmap.getHeight() > width / height) {
					thumbHeight = bitmap.getHeight();
					thumbWidth = (int) ((float) thumbHeight * width / height);
				} else {
					thumbWidth = bitmap.getWidth();
					thumbHeight = (int) ((float) thumbWidth * height / width);
				}
				bitmap = Bitmap.createBitmap(bitmap,  (bitmap.getWidth() - thumbWidth) / 2,  (bitmap.getHeight() - thumbHeight) / 2, 
						thumbWidth,  thumbHeight);
				bitmap = Bitmap.createScaledBitmap(bitmap, (int) width, (int) height, false);
			} catch (Exception ex) {
				// 取帧或裁剪失败时保留已得到的结果
			} finally{
				// Releases only the local retriever; the static field is left untouched.
				releaseQuietly(retriever);
			}
		}

		// 从媒体库查询缩略图
		if (bitmap == null) {
			// This is the same media-store lookup as in getVideoThumbnail; its result is not
			// cropped or scaled to width and height.
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inDither = false;
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			String where = MediaStore.Video.Media.DATA + " = ?";
			Log.v(TAG, "where = " +where );
			Cursor cursor = null;
			try {
				cursor = cr.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[] { MediaStore.Video.Media._ID }, where, new String[] { videoPath }, null);
			} catch (Exception e) {
				// ignore
			}
			Log.v(TAG, "cursor = " + cursor);
			if (cursor != null && cursor.getCount() != 0) {
				cursor.moveToFirst();
				String videoId = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media._ID));
				Log.v(TAG, "videoId = " + videoId);
				if (videoId != null) {
					// Video.Thumbnails.MICRO_KIND: 96 x 96
					bitmap = MediaStore.Video.Thumbnails.getThumbnail(cr, Long.parseLong(videoId), MediaStore.Video.Thumbnails.MICRO_KIND, options);
				}

			}
			if (null != cursor) {
				cursor.close();
			}
		}
		
		return bitmap;

	}
	
	/**
	 * Calls must run in the order init, then setDataSource, then releaseRetriever; setDataSource
	 * before init or after release does nothing.
	 */
	public static void initRetriever() {
		retriever = new MediaMetadataRetriever();
	}
	
	public static void setDataSource(String videoPath) {
		if (retriever != null) {
			// Not caught here, so an invalid path throws IllegalArgumentException to the caller.
			retriever.setDataSource(videoPath);
		}
	}
	
	public static void releaseRetriever() {
		if (retriever != null) {
			releaseQuietly(retriever);
			// Clearing the field turns a second release and any later setDataSource into no-ops
			// until initRetriever runs again.
			retriever = null;
		}
	}

	/**
	 * Newer platforms declare IOException on release; a failed release changes nothing here.
	 */
	private static void releaseQuietly(MediaMetadataRetriever r) {
		try {
			r.release();
		} catch (Exception e) {
			// ignore
		}
	}
}
