/*
 * Finds a writable storage root and builds directories beneath it. The standard root is
 * Environment's external storage directory when that is a writable directory; otherwise it comes
 * from scanning cat /proc/mounts. A separate scan looks for an sdcard mount carrying
 * .android_secure. Each root is kept in a static cache once it is non-null. getRealDirPath starts
 * from the standard root and creates each missing level in turn.
 */
package com.privetix.framework.support;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

/**
 * @desc 存储路径工具。用于构造存储位置的真实绝对路径；支持检测并获取标准及安全的存储路径.
 */
public class StoragePathUtil {

	/** 标准sdcard路径缓存 */
	private static String cachedSdcardPath = null;

	/** 安全sdcard路径缓存 */
	private static String cachedSecureSdcardPath = null;

	/**
	 * 获取指定存储位置完整的路径。<br/>
	 * 注意：若该路径是新生成的（不存在的），则获取时会创建对应目录
	 * 
	 * @param dirPath
	 *            相对于sdcard根目录的路径
	 * @return 真实存储路径
	 */
	public static String getRealDirPath(Context context, String dirPath) {
		if (null == dirPath || dirPath.trim().isEmpty()) {
			Log.e("getRealDirPath-error", "dir string is null");
			return null;
		}

		// split keeps empty segments. For example, "privetix//cache" gives ["privetix", "", "cache"],
		// and firstDir becomes "/privetix".
		String[] arrDirName = dirPath.split("/");
		String firstDir = "/" + arrDirName[0];

		// ... 匹配可用的sdcard
		// 1、标准sdcard路径
		String rootDirPath = getSdcardPath();
		// getSdcardPath prefers the standard root and uses the secure scan only as a fallback.
		if (null == rootDirPath) {
			Log.e("getRealDirPath-error", "no sdcard");
			return null;
		}

		// 2、首级目录不存在时改用安全sdcard路径
		if (!new File(rootDirPath + firstDir).exists()) {
			// Switches roots only when the first directory is missing under the standard root. If
			// the secure scan finds nothing, getSdcardSecurePath falls back to that same standard
			// root.
			rootDirPath = getSdcardSecurePath();
			if (null == rootDirPath) {
				Log.e("getRealDirPath-error", "no sdcard");
				return null;
			}
		}

		// ... 构造真实路径
		for (int i = 0; i < arrDirName.length; i++) {
			// Blank segments from doubled or edge slashes are skipped, so "a//b" builds a and then
			// a/b.
			if (arrDirName[i].trim().isEmpty())
				continue;
			rootDirPath += "/" + arrDirName[i];
			File curDir = new File(rootDirPath);
			if (!curDir.exists()) {
				if (!curDir.mkdir()) {
					Log.e("getRealDirPath-error", "mkdir() faile:" + rootDirPath);
					return null;
				}
			} else {
				// An existing plain file in the way ends the walk with null instead of being
				// replaced.
				if (!curDir.isDirectory()) {
					Log.e("getRealDirPath-error", "not a dir:" + rootDirPath);
					return null;
				}
			}
		}

		Log.i("getRealDirPath", rootDirPath);
		return rootDirPath;
	}

	/**
	 * 获取sdcard路径 <br/>
	 * e.g:/storage/extSdCard
	 * 
	 * @return null表示无sdcard
	 */
	public static String getSdcardPath() {
		String standardPath = getExternalStoragePath();
		if (null != standardPath) {
			return standardPath;
		}

		// 直接读取mounts文件区分不同SDcard
		String SdcardSecurePath = scanMountsForSecureSdcard();
		if (null != SdcardSecurePath) {
			return SdcardSecurePath;
		}
		return null;
	}

	/**
	 * 获取安全的sdcard路径 <br/>
	 * e.g:/storage/extSdCard
	 * 
	 * @return null表示无sdcard
	 */
	public static String getSdcardSecurePath() {
		// Secure scan first, then standard storage, the reverse of getSdcardPath's order.
		String SdcardSecurePath = scanMountsForSecureSdcard();
		if (null != SdcardSecurePath) {
			return SdcardSecurePath;
		}

		String standardPath = getExternalStoragePath();
		if (null != standardPath) {
			return standardPath;
		}
		return null;
	}

	private static String getExternalStoragePath() {
		// A cached null looks the same as no cache, so a failed lookup is retried on every call.
		if (null != cachedSdcardPath) {
			return cachedSdcardPath;
		}

		File externalStorageDir = Environment.getExternalStorageDirectory();
		if (externalStorageDir != null && externalStorageDir.isDirectory() && externalStorageDir.canWrite()) {
			cachedSdcardPath = externalStorageDir.getPath();
		} else {
			// Used when the standard directory is absent, not a directory, or not writable.
			// Whatever the scan returns, null included, becomes the cache.
			cachedSdcardPath = scanMountsForSdcard();
		}

		return cachedSdcardPath;
	}

	private static String scanMountsForSdcard() {
		String sdcardPath;

		BufferedReader mountsFile;
		BufferedInputStream mountsStream;

		Runtime runtime = Runtime.getRuntime();
		try {
			Process mount = runtime.exec("cat /proc/mounts");
			mountsStream = new BufferedInputStream(mount.getInputStream());
			mountsFile = new BufferedReader(new InputStreamReader(mountsStream));

			while (true) {
				String line = mountsFile.readLine();
				if (line == null) {
					// 未找到可写的sdcard
					sdcardPath = null;
					break;
				}
				Log.i("CommonUtil:getSDCardPath", line);
				// Keeps lines that name sdcard but not the secure area. The mount point is the
				// second space-separated field.
				if ((line.contains("sdcard") && !line.contains(".android_secure"))) {
					String[] info = line.split(" ");
					// 主SDCARD检测
					if ((info != null) && (info.length >= 5)) {
						sdcardPath = info[1];
						File f = new File(sdcardPath);
						// The first writable directory ends the scan. A non-writable match is
						// overwritten by later candidates, and reaching end of input sets null.
						if (null != f && f.isDirectory() && f.canWrite()) {
							break;
						}
					}
				}
				int ret = mount.waitFor();
				if (ret != 0 && mount.exitValue() == 1) {
					Log.e("CommonUtil:getSDCardPath", "命令执行失败!");
				}
			}
		} catch (Exception ex) {
			Log.e("CommonUtil:getSDCardPath", ex.toString());
			return null;
		}
		try {
			mountsFile.close();
			mountsStream.close();
		} catch (Exception ex) {
			Log.e("CommonUtil:getSDCardPath", ex.toString());
		}
		return sdcardPath;
	}

	private static String scanMountsForSecureSdcard() {
		if (null != cachedSecureSdcardPath) {
			return cachedSecureSdcardPath;
		}

		Runtime runtime = Runtime.getRuntime();
		try {
			Process mount = runtime.exec("cat /proc/mounts");
			BufferedInputStream mountsStream = new BufferedInputStream(mount.getInputStream());
			BufferedReader mountsFile = new BufferedReader(new InputStreamReader(mountsStream));

			String line;
			while ((line = mountsFile.readLine()) != null) {
				Log.i("CommonUtil:getSDCardPath", line);
				// Stripping the suffix from the mount point gives the card root, so
				// /mnt/sdcard/.android_secure becomes /mnt/sdcard.
				if ((line.contains("sdcard") && line.contains(".android_secure"))) {
					String[] info = line.split(" ");
					// 安全SDCARD检测
					if ((info != null) && (info.length >= 5)) {
						String sdcPath = info[1].replace("/.android_secure", "");
						File f = new File(sdcPath);
						if (null != f && f.isDirectory() && f.canWrite()) {
							cachedSecureSdcardPath = sdcPath;
						}
						// Stops at the first well-formed match even when its root is not writable;
						// the cache then stays null, so the next call scans again.
						break;
					}
				}
				int ret = mount.waitFor();
				if (ret != 0 && mount.exitValue() == 1) {
					Log.e("CommonUtil:getSDCardPath", "命令执行失败!");
				}
			}
			mountsFile.close();
			mountsStream.close();
		} catch (Exception ex) {
			Log.e("CommonUtil:getSDCardPath", ex.toString());
		}

		return cachedSecureSdcardPath;
	}
}
