package com.privetix.paidashi.media.resource;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/**
 * Resolves the files, cache and lib directory paths once, at construction, from the application
 * context.
 */
public class ResourcePaths {

    private String filesDir = "";
    private String cacheDir = "";
    private String libDir = "";

    public ResourcePaths(Context context) {
        initPaths(context);
    }

    public String getFilesDir3() {
        return this.filesDir;
    }

    public String getLibDir() {
        return this.libDir;
    }

    public String getCacheDir3() {
        return this.cacheDir;
    }

    public String getFilesDirChecked() {
        return ensureFilesDir();
    }

    /**
     * Creates the files directory if it is missing and opens it for writing and execution by all
     * users. The path is returned even if mkdir failed.
     */
    public String ensureFilesDir() {
        String ret = this.filesDir;
        File f = new File(ret);
        if (!f.exists()) {
            f.mkdir();
            f.setWritable(true, false);
            f.setExecutable(true, false);
        }
        return ret;
    }

    private void initPaths(Context context) {
        setFilesDir(context.getApplicationContext().getFilesDir().getAbsolutePath());
        setCacheDir(context.getApplicationContext().getCacheDir().getAbsolutePath());
        // The lib directory is the sibling "lib" of the files directory, for example
        // ".../files/../lib", which setLibDir canonicalises to ".../lib".
        setLibDir(filesDir + "/../lib");
    }

    private void setFilesDir(String filesDir) {
        this.filesDir = filesDir;
    }

    private void setCacheDir(String cacheDir) {
        this.cacheDir = cacheDir;
        File f = new File(cacheDir);
        if (!f.exists()) {
            f.mkdir();
        }
    }

    private void setLibDir(String libDir) {
        File f = new File(libDir);
        try {
            // If canonicalisation throws, libDir stays the empty string.
            this.libDir = f.getCanonicalPath();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits on runs of slashes, so "a//b" becomes cacheDir/a/b.
     */
    public static String resolveCachePath(Context context, String relative) {
        String[] names = relative.split("/+");
        File file = context.getCacheDir();
        for (int i = 0; i < names.length; i++) {
            file = new File(file, names[i]);
        }
        return file != null ? file.getAbsolutePath() : null;
    }
}
