/*
 * Builds paths inside the app's private files directory. getFilterDir also creates the filters
 * subdirectory on first use, writable by the owner and searchable by all users.
 */
package com.privetix.meditor.utils;

import android.content.Context;

import java.io.File;

public class PathTool {
	public static  String getFilterDir(Context context) {
		String dir_string = context.getApplicationContext().getFilesDir() + "/filters";
		File dir = new File(dir_string);
		if (dir.exists() == false) {
			dir.mkdir();
			dir.setWritable(true, true);//owner only
			dir.setExecutable(true, false);//for everyone, not only owner
		}
		
		return dir_string;
	}
	
	public static String getFilesDir(Context context) {
		String files_dir = context.getApplicationContext().getFilesDir().getAbsolutePath();
		return files_dir;
	}
	
	
}
