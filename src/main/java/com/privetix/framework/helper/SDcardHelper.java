/*
 * Finds a writable storage root and creates a nested directory path under it. getRealDirPath picks
 * the inner root if the path's first segment already exists there, and otherwise prefers the outer
 * root, then creates each segment in turn. The inner root is the primary external storage
 * directory or, failing that, a writable sdcard mount listed in /proc/mounts; the outer root comes
 * from the mount line that mentions .android_secure. Each root is cached in a static field once it
 * is found.
 */
package com.privetix.framework.helper;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

public class SDcardHelper {

    /**
     * 在sdcard中逐级创建目录；先用内置卡，若内置卡中没有根目录则改用外置卡
     * @return 创建成功的路径，否则返回null
     */
    public static String getRealDirPath(Context appContext, String dir) {
        if (dir == null || dir.trim().isEmpty()) {
            Log.e("getRealDirPath-error", "dir string is null");
            return null;
        }
        // The first segment picks the root: for "app/cache", the code checks "<inner>/app". A
        // leading slash makes dirs[0] empty, so the check is on the inner root itself and the
        // inner root is kept.
        String[] dirs = dir.split("/");
        String ROOTNAME = "/" + dirs[0];
        String sdcardPath = getSDCardPathInOut();
        if (sdcardPath == null) {
            Log.e("getRealDirPath-error", "no sdcard");
            return null;
        }
        File dirFile = new File(sdcardPath + ROOTNAME);
        if (!dirFile.exists()) {
            sdcardPath = getSDCardPathOutIn();
            if (sdcardPath == null) {
                Log.e("getRealDirPath-error", "no sdcard");
                return null;
            }
        }
        // Creates one level at a time with mkdir. Empty segments from leading or doubled slashes
        // are skipped. The first failure, or an existing non-directory, returns null and leaves
        // any levels already created in place.
        for (int i = 0; i < dirs.length; i++) {
            if (dirs[i].trim().isEmpty()) continue;
            sdcardPath = sdcardPath + "/" + dirs[i];
            dirFile = new File(sdcardPath);
            if (!dirFile.exists()) {
                if (!dirFile.mkdir()) {
                    Log.e("getRealDirPath-error", "mkdir() faile:" + sdcardPath);
                    return null;
                }
            } else {
                if (!dirFile.isDirectory()) {
                    Log.e("getRealDirPath-error", "not a dir:" + sdcardPath);
                    return null;
                }
            }
        }
        Log.i("getRealDirPath", sdcardPath);
        return sdcardPath;
    }

    /**
     * 先检测内置，后检测外置
     */
    public static String getSDCardPathInOut() {
        String dir = getInnerSdcard();
        if (dir == null) {
            dir = getOuterSdcard();
        }
        return dir;

    }

    public static String getSDCardPathOutIn() {
        String dir = getOuterSdcard();
        if (dir == null) {
            dir = getInnerSdcard();
        }
        return dir;
    }

    /**
     * Cached roots. Only non-null results are reused; a null result is looked up again on the next
     * call.
     */
    private static String  in = null;
    private static String  out = null;

    private static String getInnerSdcard() {
        if (in != null) {
            return in;
        }

        // Uses the primary external storage when it is a writable directory; otherwise it scans
        // the mount table.
        File externalStorage = Environment.getExternalStorageDirectory();
        if(externalStorage != null && externalStorage.isDirectory() && externalStorage.canWrite()){
            in = externalStorage.getPath();
        } else {
            in = getInnerSdcardCmd();
        }
        return in;
    }

    private static String getInnerSdcardCmd() {
        String saveDirPath = null;
        // Each /proc/mounts line reads "device mountpoint type options ...", so field 1 is the
        // mount point and lines with fewer than 5 fields are ignored.
        String cmd = "cat /proc/mounts";
        Runtime run = Runtime.getRuntime();
        BufferedInputStream in;
        BufferedReader inBr;
        try {
            Process p = run.exec(cmd);
            in = new BufferedInputStream(p.getInputStream());
            inBr = new BufferedReader(new InputStreamReader(in));
            String lineStr;
            while ((lineStr = inBr.readLine()) != null) {
                Log.i("CommonUtil:getSDCardPath", lineStr);
                // Takes the first writable mount point whose line mentions sdcard but not
                // .android_secure.
                if (lineStr.contains("sdcard")
                        && !lineStr.contains(".android_secure")) {
                    String[] strArray = lineStr.split(" ");
                    if (strArray != null && strArray.length >= 5) {
                        String result = strArray[1];
                        File file = new File(result);
                        if (file != null && file.isDirectory() && file.canWrite()) {
                            saveDirPath = result;
                            break;
                        }
                    }
                }

                // waitFor blocks until cat exits; an exit code of 1 is only logged, and reading
                // continues.
                if (p.waitFor() != 0 && p.exitValue() == 1) {
                    Log.e("CommonUtil:getSDCardPath", "命令执行失败!");
                }
            }
            in.close();
            inBr.close();

        } catch (Exception e) {
            Log.e("CommonUtil:getSDCardPath", e.toString());

        }
        return saveDirPath;
    }

    private static String getOuterSdcard() {
        if (out != null) {
            return out;
        }
        String cmd = "cat /proc/mounts";
        Runtime run = Runtime.getRuntime();
        BufferedInputStream in;
        BufferedReader inBr;
        try {
            Process p = run.exec(cmd);
            in = new BufferedInputStream(p.getInputStream());
            inBr = new BufferedReader(new InputStreamReader(in));
            String lineStr;
            while ((lineStr = inBr.readLine()) != null) {
                Log.i("CommonUtil:getSDCardPath", lineStr);
                // The outer card is found through its .android_secure mount. Stripping that suffix
                // gives the card root: "/mnt/sdcard/.android_secure" becomes "/mnt/sdcard".
                if (lineStr.contains("sdcard")
                        && lineStr.contains(".android_secure")) {
                    String[] strArray = lineStr.split(" ");
                    if (strArray != null && strArray.length >= 5) {
                        String result = strArray[1].replace("/.android_secure", "");
                        File file = new File(result);
                        if (file != null && file.isDirectory() && file.canWrite()) {
                            out = result;
                        }
                        // Stops at the first matching line even when its root is not writable,
                        // leaving out unset in that case.
                        break;
                    }
                }

                if (p.waitFor() != 0 && p.exitValue() == 1) {
                    Log.e("CommonUtil:getSDCardPath", "命令执行失败!");
                }
            }
            in.close();
            inBr.close();

        } catch (Exception e) {
            Log.e("CommonUtil:getSDCardPath", e.toString());

        }

        // Returns the cached root, or null when no writable outer card was found.
        return out;
    }
}
