/*
 * Raw resource and path helpers: copyRawResource copies a raw resource into a given file by first
 * reading it fully into memory, and createMovFilePath builds a timestamped .mov path in the gif
 * sub directory. Any exception while copying is printed and not rethrown, so callers get no
 * failure signal.
 */
package com.privetix.paidashi.common.stats;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.privetix.framework.tools.storage.AppDirs;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class GifCopyHelper {
	
	private static String TAG = "CopyGifHrlper";
	
	/**
	 * 把raw资源文件复制到指定文件中
	 */
	public static void copyRawResource(Context context,int resourceId,File file){
		InputStream is = null;
		FileOutputStream fos = null;
		try{
			Log.d(TAG, "on do in background, url open connection");
			Resources resources = context.getResources();
			is = resources.openRawResource(resourceId);
			
			Log.d(TAG,
					"on do in background, url get input stream");
			BufferedInputStream bis = new BufferedInputStream(
					is);
			Log.d(TAG,
					"on do in background, create buffered input stream");
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			Log.d(TAG,
					"on do in background, create buffered array output stream");
			int current = 0;
			Log.d(TAG, "on do in background, write byte to baos");
			// Reads one byte at a time through the buffered stream; the whole resource is held in
			// memory before the output file is opened, so a read failure leaves the target file
			// untouched.
			while ((current = bis.read()) != -1) {
				baos.write((byte) current);
			}
			Log.d(TAG, "on do in background, done write");
			Log.d(TAG, "on do in background, create fos");
			fos = new FileOutputStream(file);
			byte[] bytes = baos.toByteArray();
			fos.write(bytes);
			Log.d(TAG, "on do in background, write to fos");
			fos.flush();
			// Streams closed here on success are closed again by closeQuietly in finally, which
			// has no further effect on an already closed stream.
			fos.close();
			is.close();
			Log.d(TAG, "on do in background, done write to fos");
		}catch (Exception e){
			e.printStackTrace();
		}finally{
			closeQuietly(fos);
			closeQuietly(is);
		}
	}
	
	/**
	 * Null-tolerant close that ignores IOException, so cleanup in finally cannot replace an
	 * earlier exception.
	 */
	private static void closeQuietly(Closeable c){
		if (c != null) {
			try {
				c.close();
			} catch (IOException ignored) {
			}
		}
	}
	
	
	public static void prepareResource(Context context,int resId){
		
	}
	
	/**
	 * The result is root/<current millis>.mov, e.g. root/12345.mov, so two calls within the same
	 * millisecond return the same path.
	 */
	public static String createMovFilePath(String fileName) {

		String root;

		String fileNameFinal;

		root = AppDirs.getSubDir("gif/").getPath();

		long currentTimestamp = System
				.currentTimeMillis();

		String currentTimestampStr = String
				.valueOf(currentTimestamp);

		fileNameFinal = root
				+ "/"
				+ currentTimestampStr;

		fileNameFinal += ".mov";

		return fileNameFinal;
	}
	
}
