/*
 * Finds a writable SD card path, either from Environment's external storage directory or by
 * reading /proc/mounts through a cat process, and caches the result in static fields. The two
 * public getters differ only in which source they try first. Each mount scan runs at most once per
 * process: its done flag is set after the scan, even when it found nothing or failed, so a null
 * result is not retried.
 */
package com.privetix.framework.tools.storage;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

public class SdCardUtil {

	private static String cachedMountPath;
	private static boolean mountScanDone;
	private static String cachedExternalDir;
	private static boolean fallbackScanDone;

	public static boolean isExternalStorageMounted() {
		return Environment.getExternalStorageState().equals("mounted");
	}

	/**
	 * Tries the external storage directory first, then the mount table.
	 * Returns {@code null} if neither is available.
	 */
	public static String getSdCardPath() {
		String result = resolveExternalDir();
		if (result == null) {
			result = resolveMountedSdCard();
		}
		return result;
	}

	/**
	 * Same as {@link #getSdCardPath()} but tries the mount table first, then
	 * the external storage directory.
	 */
	public static String getSdCardPathAlt() {
		String result = resolveMountedSdCard();
		if (result == null) {
			result = resolveExternalDir();
		}
		return result;
	}

	private static String resolveMountedSdCard() {
		if (cachedMountPath == null && !mountScanDone) {
			cachedMountPath = scanMountsWritable();
		}
		return cachedMountPath;
	}

	private static String resolveExternalDir() {
		// A cached path is returned without checking again that it is still writable.
		if (cachedExternalDir != null) {
			return cachedExternalDir;
		}

		File dir = Environment.getExternalStorageDirectory();
		// Environment's directory is used only when it is a writable directory; otherwise the
		// mounts are scanned once, and later calls recheck Environment but not the mounts.
		if (dir == null || !dir.isDirectory() || !dir.canWrite()) {
			if (!fallbackScanDone) {
				cachedExternalDir = scanMountsAny();
			}
		} else {
			cachedExternalDir = dir.getPath();
		}

		return cachedExternalDir;
	}

	/**
	 * Returns the mount point of the first /proc/mounts line naming sdcard but not .android_secure
	 * whose mount point is a writable directory. For "/dev/fuse /mnt/sdcard fuse rw 0 0",
	 * splitting on spaces gives six fields and fields[1] is "/mnt/sdcard". A match that is not
	 * writable is dropped when input ends, which sets the result back to null.
	 */
	private static String scanMountsAny() {
		BufferedReader reader = null;
		BufferedInputStream stream = null;
		String resultPath = null;

		Runtime runtime = Runtime.getRuntime();
		try {
			Process process = runtime.exec("cat /proc/mounts");
			stream = new BufferedInputStream(process.getInputStream());
			reader = new BufferedReader(new InputStreamReader(stream));
			while (true) {
				String line = reader.readLine();
				if (line == null) {
					resultPath = null;
					break;
				}
				Log.i("CommonUtil:getSDCardPath", line);
				if (!(line.contains("sdcard") && !line
						.contains(".android_secure"))) {
					// waitFor blocks until cat has exited; an exit code of 1 is logged and the
					// scan goes on.
					if (process.waitFor() != 0 && process.exitValue() == 1) {
						Log.e("CommonUtil:getSDCardPath", "命令执行失败!");
					}
				} else {
					String[] fields = line.split(" ");
					if (fields != null && fields.length >= 5) {
						resultPath = fields[1];
						File handle = new File(resultPath);
						if (handle != null && handle.isDirectory()
								&& handle.canWrite()) {
							break;
						}
					}
					if (process.waitFor() != 0 && process.exitValue() == 1) {
						Log.e("CommonUtil:getSDCardPath", "命令执行失败!");
					}
				}
			}
		} catch (Exception e) {
			resultPath = null;
			Log.e("CommonUtil:getSDCardPath", e.toString());
			fallbackScanDone = true;
			// Any exception ends the scan with null and still marks it done.
			return resultPath;
		}

		try {
			reader.close();
			stream.close();
		} catch (Exception e) {
			Log.e("CommonUtil:getSDCardPath", e.toString());
		}

		fallbackScanDone = true;
		return resultPath;
	}

	/**
	 * Looks only at lines naming both sdcard and .android_secure, and strips that folder from the
	 * mount point, so "/mnt/sdcard/.android_secure" gives "/mnt/sdcard". The first such line with
	 * at least five fields decides: a writable directory is returned, anything else gives null.
	 */
	private static String scanMountsWritable() {
		BufferedReader reader = null;
		BufferedInputStream inputStream = null;
		String resultPath = null;

		Runtime runtime = Runtime.getRuntime();
		try {
			Process process = runtime.exec("cat /proc/mounts");
			inputStream = new BufferedInputStream(process.getInputStream());
			reader = new BufferedReader(new InputStreamReader(inputStream));
			while (true) {
				String line = reader.readLine();
				if (line == null) {
					resultPath = null;
					break;
				}
				Log.i("CommonUtil:getSDCardPath", line);
				if (!(line.contains("sdcard") && line
						.contains(".android_secure"))) {
					if (process.waitFor() != 0 && process.exitValue() == 1) {
						Log.e("CommonUtil:getSDCardPath", "命令执行失败!");
					}
				} else {
					String[] fields = line.split(" ");
					if (fields != null && fields.length >= 5) {
						resultPath = fields[1].replace("/.android_secure", "");
						File folder = new File(resultPath);
						if (folder != null && folder.isDirectory()) {
							if (!folder.canWrite()) {
								resultPath = null;
							}
							break;
						}
						// a matching entry that is not a directory ends the scan
						resultPath = null;
						break;
					}
					if (process.waitFor() != 0 && process.exitValue() == 1) {
						Log.e("CommonUtil:getSDCardPath", "命令执行失败!");
					}
				}
			}
		} catch (Exception e) {
			resultPath = null;
			Log.e("CommonUtil:getSDCardPath", e.toString());
			mountScanDone = true;
			return resultPath;
		}

		try {
			reader.close();
			inputStream.close();
		} catch (Exception e) {
			Log.e("CommonUtil:getSDCardPath", e.toString());
		}

		mountScanDone = true;
		return resultPath;
	}
}
