/*
 * Resolves and creates the app's storage folders under a root chosen from external storage or the
 * internal files directory. init must run first, because the other methods read the static
 * context. getSaveRootPath picks a base path, ensures a paidashisdk folder exists there, and then
 * appends an app-specific folder name. Most getters then add one subfolder through _getOrMakePath,
 * creating it if it is missing. Every call recomputes the root, so results follow the current
 * storage state.
 */
package com.privetix.framework.tools.directory;

import android.content.Context;

import com.privetix.framework.helper.SDcardHelper;
import com.privetix.framework.tools.storage.SdCardUtil;
import com.privetix.framework.utils.SystemUtil;

import java.io.File;

public class AppDirectory {
    /**
     * false selects the branch in _getSDCardRootPath that prefers whichever card already holds the
     * app folder.
     */
    private static final boolean INNER_CARD_FIRST = false;//是否优先使用内置存贮，如否则外置
    /**
     * Set by init and read by every other method.
     */
    private static Context context;

    public static void init(Context ctx){
        context = ctx;
    }

    /**
     * The fallback name nests under paidashisdk, which getSaveRootPath creates first, so the
     * single-level mkdir has a parent.
     */
    private static String getAppRootName() {
        String appName;
        if (SystemUtil.isSmartpixel(context)) {
            appName = "smartpixel";
        } else if (SystemUtil.isPaidashi(context)) {
            appName = "paimaster";
        } else if (SystemUtil.isCoolPiexl(context)) {
            appName = "coolpixel";
        } else {
            appName = "paidashisdk/" +  SystemUtil.getPackageName(context);
        }
        return appName;
    }

    public static File getSaveRootPath() {
        String pathApp = null;
        String pathsdk = null;
        boolean bInnerCardFirst = INNER_CARD_FIRST;

        if (SdCardUtil.isExternalStorageMounted()) {
            pathApp = _getSDCardRootPath(bInnerCardFirst);
        }

        // Null when storage is not mounted or no card path was found.
        if (pathApp == null) {
            pathApp = context.getFilesDir().getPath();
        }
        pathsdk = pathApp + "/paidashisdk";
        File filesdk = new File(pathsdk);
        // mkdir creates only the last level, and its result is ignored.
        if (!filesdk.exists())
            filesdk.mkdir();

        // For example, base /storage/x on the smartpixel branch gives /storage/x/smartpixel.
        pathApp += "/" + getAppRootName();

        File path = new File(pathApp);
        if (!path.exists())
            path.mkdir();

        return path;
    }

    public static File getUserDir() {
        // A private app-data folder, independent of the save root.
        return context.getDir("user", Context.MODE_PRIVATE);
    }

    public static File getDBDir() {
        return _getOrMakePath("db");
    }

    public static String getSharePicDir() {
        // Returns a String with a trailing slash, and the share folder is not created.
        return getSaveRootPath() + "/share/";
    }

    /**
	 * 获取缩略图片路径
	 */
    public static File getThumbDir() {
        // getVideoDir creates video first, so the single-level mkdir of thumb has its parent.
        File file = new File(getVideoDir().getAbsolutePath() + "/thumb/");
        if (!file.exists()) {
            file.mkdir();
        }
        return file;
    }

    public static File getCacheDir() {
        // The system cache directory, outside the save root.
        File file = context.getCacheDir();
        return file;
    }

    /**
     * Returns a base path without the app folder; it may be null when the helper finds no card.
     */
    private static String _getSDCardRootPath(boolean bInnerCardFirst) {
        String pathInner = null;
        String pathOut = null;
        String pathInnerApp = null;
        String pathOutApp = null;
        String ret = null;
        boolean out_pd_exist = false;
        boolean in_pd_exist = false;

        if (bInnerCardFirst) {
            ret = SDcardHelper.getSDCardPathInOut();
        } else {
            // 优先选择外置存储
            // 1、先检查外置存储是否已有数据，有则用外置
            // 2、外置存储没有数据，检查内置存储，有数据则用内置
            // 3、均无数据，则用外置

            // 1
            pathOut = SDcardHelper.getSDCardPathOutIn();
            ret = pathOut;
            // Built before the null check; the check below keeps a null base from being tested.
            pathOutApp = pathOut + "/" + getAppRootName();

            if (pathOut != null) {
                File f = new File(pathOutApp);
                out_pd_exist = f.exists();
            }

            // Inner storage is consulted only when the outer card lacks the app folder.
            if (!out_pd_exist) {
                // 2
                pathInner = SDcardHelper.getSDCardPathInOut();
                pathInnerApp = pathInner + "/" + getAppRootName();

                if (pathInner != null) {
                    File f = new File(pathInnerApp);
                    in_pd_exist = f.exists();
                }

                // 3
                if (in_pd_exist) {
                    ret = pathInner;
                } else {
                    ret = pathOut;
                }
            }
        }

        return ret;
    }

    /**
	 * 获取发布路劲
	 * @return
	 */
    public static File getPublishPath() {
        return _getOrMakePath("publish");
    }

    /**
	 * 获取拍照路径
	 * @return
	 */
    public static File getPhotoPath() {
        return _getOrMakePath("photo");
    }

    public static File getVideoDir() {
        return _getOrMakePath("video");
    }

    public static File getDownloadDir() {
        return _getOrMakePath("download");
    }

    public static File getMeterialDir() {
        // Unlike the other getters, this folder is not created.
        File file = new File(getSaveRootPath().getPath() + "/material");

        return file;
    }

    public static File getTempVideoFile() {
        //录制视频临时文件
        File file = new File(getVideoDir().getPath(), "record_temp.mp4");

        return file;
    }

    public static File getTempPath() {
        return _getOrMakePath("temp");
    }

    public static File getWorkPath() {
        return _getOrMakePath("work");
    }

    private static File _getOrMakePath(String name) {
        // Each call re-resolves the root and creates it if needed.
        final String str = getSaveRootPath().getPath();
        final String str2 = str + "/" + name;
        File ret = new File(str2);
        if (!ret.exists())
            ret.mkdir();
        return ret;
    }
}
