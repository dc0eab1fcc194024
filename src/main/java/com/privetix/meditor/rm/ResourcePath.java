/*
 * Resolves the app's files, cache and lib directory paths once, at construction, and returns them
 * as strings. The constructor fills all three fields through private setters. The cache directory
 * is created if missing, and the lib path is the files directory's sibling lib, normalized to a
 * canonical path. A static helper builds paths under the cache directory without creating
 * anything.
 */
package com.privetix.meditor.rm;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * resource path, e.g. lib path
 */
public class ResourcePath {
	private String mFilesDir = "";
	private String mCacheDir = "";
	/**
	 * Stays empty if getCanonicalPath fails.
	 */
	private String mLibDir = "";
	
	public ResourcePath(Context context) {
		setPaths(context);
	}
	public String getFilesDir() {
		return mFilesDir;
	}

	public String getLibDir() {
		return mLibDir;
	}
	public String getCacheDir() {
		return mCacheDir;
	}

	/**
	 * Same as getSharePlusDir, so calling it may create the files directory.
	 */
	public String getExecPrefix() {
		return getSharePlusDir();
	}

	
	
	public String getSharePlusDir() {
		String dir_string = mFilesDir;
		File dir = new File(dir_string);
		if (dir.exists() == false) {
			dir.mkdir();
			dir.setWritable(true, true);//owner only
			dir.setExecutable(true, false);//for everyone, not only owner
		}

		return dir_string;
	}
	

	private void setPaths(Context context) {
		String files_dir = context.getApplicationContext().getFilesDir()
				.getAbsolutePath();
		this.setFilesDir(files_dir);
		String cache_dir = context.getApplicationContext().getCacheDir()
				.getAbsolutePath();
		this.setCacheDir(cache_dir);
		// For example, /data/data/app/files/../lib becomes /data/data/app/lib once setLibDir
		// canonicalizes it.
		String lib_dir = mFilesDir+"/../lib";
		this.setLibDir(lib_dir);
		
		Log.d("@@@","cache_dir:"+mCacheDir);
		Log.d("@@@","files_dir:"+mFilesDir);
		Log.d("@@@","lib_dir:"+mLibDir);
	}


	private void setFilesDir(String filesDir) {
		mFilesDir = filesDir;
	}

	private void setCacheDir(String cacheDir) {
		mCacheDir = cacheDir;
		File f = new File(cacheDir);
		if (f.exists() == false) {
			f.mkdir();
		}
	}
	

	private void setLibDir(String libsDir) {
		File f = new File(libsDir);
		try{
			mLibDir = f.getCanonicalPath();
		}catch(IOException e){
			e.printStackTrace();
		}
	}
	
	public static String getAbsolutePathInCache(Context context, String path) {
		// A run of slashes counts as one separator, so a//b/c yields a, b and c; a leading slash
		// gives an empty first segment.
		String[] directories = path.split("/+");
		
		File file = context.getApplicationContext().getCacheDir();
		// Each segment is nested under the previous one in order; nothing is created on disk.
		for (int i = 0; i < directories.length; i++) {
			file = new File(file, directories[i]);
		}
		
		return (file != null) ? file.getAbsolutePath() : null;
	}
	
}
