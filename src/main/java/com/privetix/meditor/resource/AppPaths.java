/*
 * Resolves the application's files, cache and native-library folder paths once at construction and
 * hands them out as strings. The constructor fills all three through initPaths and creates the
 * cache folder if it is missing; the files folder is only created on request through
 * ensureFilesDir. A static helper maps a relative path onto the cache folder without touching the
 * disk.
 */
package com.privetix.meditor.resource;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;

public class AppPaths {
    private String filesDir = "";
    private String cacheDir = "";
    private String libDir = "";

    public AppPaths(Context ctx) {
        initPaths(ctx);
    }

    public String getFilesDir() {
        return filesDir;
    }

    public String getLibDir() {
        return libDir;
    }

    public String getCacheDir() {
        return cacheDir;
    }

    public String getWritableFilesDir() {
        return ensureFilesDir();
    }

    /**
     * Creates only the last folder level if missing and opens it to writing and execution by all
     * users; an existing folder keeps its permissions.
     */
    public String ensureFilesDir() {
        String path = filesDir;
        File file = new File(path);
        if (!file.exists()) {
            file.mkdir();
            file.setWritable(true, false);
            file.setExecutable(true, false);
        }
        return path;
    }

    private void initPaths(Context ctx) {
        setFilesDir(ctx.getApplicationContext().getFilesDir().getAbsolutePath());
        setCacheDir(ctx.getApplicationContext().getCacheDir().getAbsolutePath());

        // Canonicalizing resolves the "..", so the lib path names a sibling of the files folder;
        // on IOException libDir stays empty.
        setLibDir(filesDir + "/../lib");

        Log.d("@@@", "cache_dir:" + cacheDir);
        Log.d("@@@", "files_dir:" + filesDir);
        Log.d("@@@", "lib_dir:" + libDir);
    }

    private void setFilesDir(String dir) {
        filesDir = dir;
    }

    private void setCacheDir(String dir) {
        cacheDir = dir;
        File file = new File(dir);
        if (!file.exists()) {
            file.mkdir();
        }
    }

    private void setLibDir(String libDir) {
        final File file = new File(libDir);
        try {
            this.libDir = file.getCanonicalPath();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String getCacheFilePath(Context ctx, String path) {
        // Repeated slashes collapse into one separator, so "a//b/c" becomes the cache folder plus
        // a/b/c; no folder is created.
        final String[] dirs = path.split("/+");
        File cur = ctx.getApplicationContext().getCacheDir();
        for (int i = 0; i < dirs.length; i++) {
            cur = new File(cur, dirs[i]);
        }
        return cur== null ? null : cur.getAbsolutePath();
    }
}
