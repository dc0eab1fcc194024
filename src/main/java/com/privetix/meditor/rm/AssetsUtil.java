/*
 * Copies one bundled asset to a file path in 4096-byte chunks and makes the result readable and
 * executable by all users. The caller gives the AssetManager once, then calls copyAssertFile for
 * each file; errors are only logged, and a failed copy deletes the destination.
 */
package com.privetix.meditor.rm;

import android.content.res.AssetManager;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetsUtil {
	private static final String TAG = AssetsUtil.class.getName();
	private AssetManager mAssets;
	
	public AssetsUtil(AssetManager assets) {
		mAssets = assets;
	}
	
	//skip if the destination exists, unless overlap is set
	public void copyAssertFile(String src, String dst, boolean overlap) {
		InputStream mStream;
		// The asset is opened first, so a missing source returns before the destination is
		// touched.
		try {
			mStream = mAssets.open(src);
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		
		File dst_file = new File(dst);
		
		if (dst_file.exists()) {
			if (overlap == false) {
				try {
					mStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				return;
			} else {
				// With overlap set, the old file is removed so the copy starts from an empty file.
				dst_file.delete();
			}
		}
		
		Log.d(TAG, "copy " + src + " to " + dst);
		
		FileOutputStream fos = null;
		try {
			dst_file.createNewFile();
			// Passing false as ownerOnly grants execute and read to every user, not only the
			// owner.
			dst_file.setExecutable(true, false);
			dst_file.setReadable(true, false);
			fos = new FileOutputStream(dst_file);
			byte[] buff = new byte[4096];
			int read;
			while (true) {
				read = mStream.read(buff);
				// read returns -1 at end of stream; a zero count also ends the loop.
				if (read <= 0) break;
				fos.write(buff, 0, read);
			}
			
			mStream.close();
			fos.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			dst_file.delete();
		} catch (IOException e) {
			e.printStackTrace();
			dst_file.delete();
		} finally {
			try {
				mStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
