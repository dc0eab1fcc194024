/*
 * Resolves and creates the app's storage folders: a root folder on external storage when it is
 * mounted, otherwise under the internal files directory, plus named subfolders beneath it. init
 * must run first, since the root and app folder logic reads the stored Context. Each getter
 * recomputes the root through getRootDir, so the chosen storage can change between calls.
 */
package com.privetix.framework.tools.storage;

import android.content.Context;

import com.privetix.framework.utils.RomUtils;

import java.io.File;

public class AppDirs {

	private static final boolean DEBUG = false;

	private static Context appContext;

	public static void init(Context context) {
		appContext = context;
	}

	/**
	 * Takes the first ROM check that matches; with none, the name becomes a channel subfolder,
	 * "paidashisdk/" followed by the channel.
	 */
	private static String getAppFolderName() {
		String folderName = "paidashisdk";

		if (RomUtils.isSmartPixel(appContext)) {
			folderName = "smartpixel";
		} else if (RomUtils.isPaiMaster(appContext)) {
			folderName = "paimaster";
		} else if (RomUtils.isCoolPixel(appContext)) {
			folderName = "coolpixel";
		} else if (RomUtils.isLupingMaster(appContext)) {
			folderName = "lupingmaster";
		} else if (RomUtils.isGoPlay(appContext)) {
			folderName = "goplay";
		} else {
			folderName += "/" + RomUtils.getChannel(appContext);
		}

		return folderName;
	}

	public static File getRootDir() {
		String baseDir = null;

		File file;
		if (SdCardUtil.isExternalStorageMounted()) {
			baseDir = resolveRootDir(false);
		}

		// Falls back to internal storage when external storage is unmounted or no SD card path was
		// found.
		if (baseDir == null) {
			baseDir = appContext.getFilesDir().getPath();
		}

		// paidashisdk is created first because mkdir makes only one level, and the default app
		// folder name is a path inside it.
		String folder = "/paidashisdk";
		String dashisdk = baseDir + folder;
		file = new File(dashisdk);
		if (!file.exists()) {
			file.mkdir();
		}

		String base = baseDir + "/" + getAppFolderName();
		file = new File(base);
		if (!file.exists()) {
			file.mkdir();
		}
		return file;
	}

	public static File getUserDir() {
		return appContext.getDir("user", Context.MODE_PRIVATE);
	}

	public static File getDbDir() {
		return getSubDir("db");
	}

	/**
	 * Returns a string with a trailing slash; unlike getSubDir it does not create the folder.
	 */
	public static String getShareDir() {
		return getRootDir() + "/share/";
	}

	public static File getThumbDir() {
		File thumb = new File(AppDirs.getVideoDir().getAbsolutePath()
				+ "/thumb/");
		if (!thumb.exists()) {
			thumb.mkdir();
		}
		return thumb;
	}

	public static File getCacheDir() {
		return appContext.getCacheDir();
	}

	/**
	 * Only called with false. It takes the mount-table-first path, but if that path has no app
	 * folder while the other path already has one, it switches so existing data is found.
	 */
	private static String resolveRootDir(boolean preferPrimary) {
		String candidate;
		if (preferPrimary) {
			candidate = SdCardUtil.getSdCardPath();
		} else {
			candidate = SdCardUtil.getSdCardPathAlt();
			File folder = new File(candidate + "/" + getAppFolderName());
			if (candidate == null || !folder.exists()) {
				String alternate = SdCardUtil.getSdCardPath();
				File altFolder = new File(alternate + "/" + getAppFolderName());
				if (alternate != null && altFolder.exists()) {
					candidate = alternate;
				}
			}
		}
		return candidate;
	}

	public static File getPublishDir() {
		return getSubDir("publish");
	}

	public static File getPhotoDir() {
		return getSubDir("photo");
	}

	public static File getVideoDir() {
		return getSubDir("video");
	}

	public static File getDownloadDir() {
		return getSubDir("download");
	}

	public static File getMaterialDir() {
		return new File(getRootDir().getPath() + "/material");
	}
	
	public static File getRecordTempFile() {
		return new File(getVideoDir().getPath(), "record_temp.mp4");
	}

	public static File getTempDir() {
		return getSubDir("temp");
	}

	public static File getWorkDir() {
		return getSubDir("work");
	}

	/**
	 * mkdir makes one level, which is enough because getRootDir has just created the root.
	 */
	public static File getSubDir(String name) {
		String path = getRootDir().getPath() + "/" + name;

		File dir = new File(path);
		if (!dir.exists()) {
			dir.mkdir();
		}

		return dir;
	}
}
