/*
 * Holds the app's working directories as a lazily created process-wide singleton. The first
 * getInstance(Context) builds it and runs init once: it records the files and cache directories
 * (creating the cache directory when absent), resolves the canonical form of the app's lib folder,
 * points soFileDir at the files directory, and then loads the native library through Dummy. After
 * that, getInstance() with no argument returns the same object, and every directory getter reads
 * fields fixed during init.
 */
package com.privetix.paidashi.camera;

import android.content.Context;
import android.util.Log;

import com.privetix.paidashi.conv.exception.ConvException;
import com.privetix.paidashi.media.Dummy;

import java.io.File;
import java.io.IOException;

public class AppEnvironment {
    private String            filesDir = "";
    private String            cacheDir = "";
    private String            canonicalLibPath = "";
    private String            soFileDir = "";
    private Context           context = null;
    /**
     * Set once and never cleared; a Context given on a later call is ignored.
     */
    private static AppEnvironment instance = null;

    private AppEnvironment(Context context) {
        this.context = context;
    }

    public static AppEnvironment getInstance(Context context) {
        if (instance == null) {
            instance = new AppEnvironment(context);

            // init runs only on first creation, so the native library load happens once per
            // process here.
            instance.init();
        }
        return instance;
    }

    /**
     * Throws ConvException until getInstance(Context) has run at least once.
     */
    public static AppEnvironment getInstance() {
        if (instance == null) {
            throw new ConvException("conv context is null!");
        }
        return instance;
    }

    private void init() {
        String customFilesDir = context.getApplicationContext().getFilesDir().getAbsolutePath();
        String customCacheDir = context.getApplicationContext().getCacheDir().getAbsolutePath();
        setFilesDir(customFilesDir);
        setCacheDir(customCacheDir);

        // so file path
        String libPath = context.getApplicationContext().getFilesDir().getParent() + "/lib";
        // On IOException the trace is printed and canonicalLibPath keeps its empty default; no
        // method of this class reads it afterwards.
        resolveCanonicalLibPath(libPath);

        // soFileDir is the files directory, not the lib path resolved above.
        soFileDir = filesDir;
        Log.d("@@@","soFileDir:"+soFileDir);

        Dummy.loadLibrary();
    }

    private void setFilesDir(String value) {
        filesDir = value;
    }

    public String getFilesDir() {
        return filesDir;
    }

    public String getCacheDir() {
        return cacheDir;
    }

    public String getSoFileDir() {
        return soFileDir;
    }

    private void setCacheDir(String value) {
        cacheDir = value;

        File f = new File(value);
        if (!f.exists()) {
            // mkdir creates only the last path element, and its result is ignored.
            f.mkdir();
        }
    }

    private void resolveCanonicalLibPath(String libPath) {
        File file = new File(libPath);
        try {
            canonicalLibPath = file.getCanonicalPath();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String getFilesDirPath() {
        return filesDir;
    }

    /**
     * ResourceInstaller copies the assets, native libraries and helper binaries into this one
     * directory (soFileDir), so each of these names it.
     */
    public String getLibDir() {
        return soFileDir;
    }

    public String getLibraryDir() {
        return soFileDir;
    }

    public String getNativeLibDir() {
        return soFileDir;
    }

    public String getBinPath() {
        return soFileDir;
    }

    public String getBinaryDir() {
        return soFileDir;
    }

    public String getPresetPath() {
        return soFileDir;
    }

    public String getBaseDir() {
        return soFileDir;
    }

    public String getResourcePath() {
        return soFileDir;
    }

    public String getWorkDir() {
        return filesDir;
    }

    public String getUtralFastDir() {
        // Only builds the path string; the directory is not created here.
        return filesDir + "/utralfast";
    }
}
