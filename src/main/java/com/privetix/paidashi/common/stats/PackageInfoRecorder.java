/*
 * Keeps a text file named packageinfo under /sdcard with one JSON object per line, each holding a
 * PackageName and an ActivityName. record stores the context, reads the file when it exists and
 * adds a line for a pair not yet listed, or creates the file with a single line when it is
 * missing. The static helpers share the cachedContent field between reading and appending, and
 * every I/O or JSON error is printed and swallowed rather than thrown, so callers never see a
 * failure.
 */
package com.privetix.paidashi.common.stats;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PackageInfoRecorder {

    private final static String PATH_SUFFIX = "/packageinfo";
    public static PackageInfoRecorder instance = null;

    /**
     * Holds the file text most recently read by record; appendEntry places the new line after it.
     */
    private static String cachedContent;

    private static Context appContext;

    /**
     * An empty file, or one that could not be read and so yields an empty string, is left
     * unchanged. Example: a file holding one line for package A with activity X, then a call with
     * A and Y, ends with two lines; a second call with A and X changes nothing.
     */
    public static void record(Context context, String packageNameValue, String activityNameValue) {
        appContext = context;
        if (fileExists()) {
            cachedContent = readFile();
            Log.e("ere", cachedContent);

            if (!cachedContent.isEmpty()) {
                if (!containsEntry(cachedContent, packageNameValue, activityNameValue)) {
                    appendEntry(cachedContent, packageNameValue, activityNameValue);
                }
            }

        } else {
            writeEntry(packageNameValue, activityNameValue);
        }
    }

    /**
     * Any exception while building or checking the path is swallowed and reported as false.
     */
    private static boolean fileExists() {
        Log.d("SavePackageToMobile", "fileIsExists");
        boolean isExist = false;
        File f;
        try {
            f = new File("/sdcard/" + PackageInfoRecorder.PATH_SUFFIX);
            if (f.exists()) {
                isExist = true;
            }
        } catch (Exception e) {
        }
        return isExist;
    }

    // 使用文件字节流（读取字节）
    private static String readFile() {
        try {
            FileInputStream in = new FileInputStream("/sdcard/" + PATH_SUFFIX);
            int tempbyte;
            byte[] buf = new byte[1024];
            ByteArrayOutputStream bos = new ByteArrayOutputStream();

            while ((tempbyte = in.read(buf)) > 0) {
                bos.write(buf, 0, tempbyte);
            }
            in.close();
            bos.close();
            return new String(bos.toByteArray());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Parses each line as a JSON object and stops at the first line whose two fields both match. A
     * line that fails to parse, or lacks either key, ends the scan with false. String.split drops
     * trailing empty strings, so the newline after the last entry adds no empty line to parse.
     */
    private static boolean containsEntry(String targetJson, String packageNameValue, String activityNameValue) {
        boolean flag = false ;
        try {
            String[] stringarray = targetJson.split("\n");
            JSONObject obj;
            for (String str: stringarray){
                obj = new JSONObject(str);
                if (packageNameValue.equals(obj.getString("PackageName"))
                        && activityNameValue.equals(obj.getString("ActivityName"))) {
                    flag = true;
                    break;
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return flag ;
    }

    /**
     * Creates or overwrites the file so it holds just this one JSON line.
     */
    private static void writeEntry(String packageNameValue, String activityNameValue) {

        JSONObject packageInfo = new JSONObject();
        try {
            packageInfo.put("PackageName", packageNameValue);
            packageInfo.put("ActivityName", activityNameValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        writeText(packageInfo.toString());
    }

    /**
     * When cachedContent was written by writeText it already ends with a newline, so the new
     * object starts its own line, and writeText adds the closing newline.
     */
    private static void appendEntry(String targetJson, String packageNameValue, String activityNameValue) {
        JSONObject packageInfo = new JSONObject();
        try {
            packageInfo.put("PackageName", packageNameValue);
            packageInfo.put("ActivityName", activityNameValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String writeStr = cachedContent + packageInfo.toString() ;

        writeText(writeStr);
    }

    /**
     * Writes the whole array as one JSON line, replacing the file's contents.
     */
    private static void writeArray(JSONArray writeJsonArray) {
        String writeStr = writeJsonArray.toString() + "\n";
        try {
            FileOutputStream out = new FileOutputStream("/sdcard/" + PATH_SUFFIX);
            out.write(writeStr.getBytes());
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * FileOutputStream opens without append, so each call replaces the whole file with str plus a
     * newline, encoded in the platform default charset.
     */
    private static void writeText(String str) {
        String writeStr = str + "\n" ;
        try {
            FileOutputStream out = new FileOutputStream("/sdcard/" + PATH_SUFFIX);
            out.write(writeStr.getBytes());
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("resource")
    private static void copyFile(String oldPath, String newPath) {
        try {
            int bytesum = 0;
            int byteread = 0;

            File oldfile = new File(oldPath);
            if (oldfile.exists()) { // 文件存在时
                InputStream inStream = new FileInputStream(oldPath); // 读入原文件
                FileOutputStream fs = new FileOutputStream(newPath);
                byte[] buffer = new byte[1444];
                while ((byteread = inStream.read(buffer)) != -1) {
                    bytesum += byteread; // 字节数 文件大小
                    System.out.println(bytesum);
                    fs.write(buffer, 0, byteread);
                }
                inStream.close();
            }
        } catch (Exception e) {
            System.out.println("复制单个文件操作出错");
            e.printStackTrace();

        }

    }

}
