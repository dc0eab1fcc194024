package com.privetix.protocols.common;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Utils {

	/**
	 * Drops the last ".xxx" part: "paidashi.apk" gives "paidashi", "com.privetix.paidashi" gives
	 * "com.privetix". A name without a dot comes back unchanged.
	 */
	public static String getFileNameNoEx(String name) {
		if (name == null) {
			return null;
		}
		int dot = name.lastIndexOf('.');
		return dot >= 0 ? name.substring(0, dot) : name;
	}

	/**
	 * path is relative to the cache directory; repeated slashes count as one.
	 */
	public static String getAbsolutePathInCache(Context context, String path) {
		File file = context.getCacheDir();
		for (String section : path.split("/+")) {
			file = new File(file, section);
		}
		return file.getAbsolutePath();
	}

	/**
	 * The first section of path names the directory given by Context.getDir with mode; the
	 * others are appended beneath it.
	 */
	public static String getAbsolutePathInDir(Context context, String path, int mode) {
		File file = null;
		for (String section : path.split("/+")) {
			file = file == null ? context.getDir(section, mode) : new File(file, section);
		}
		return file != null ? file.getAbsolutePath() : null;
	}

	/**
	 * Copies in to out and closes both.
	 */
	public static void copyStream(InputStream in, OutputStream out) throws IOException {
		try {
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			out.flush();
		} finally {
			in.close();
			out.close();
		}
	}
}
