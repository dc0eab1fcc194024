/*
 * Static helpers that read and write files and streams, hash files, build paths under the app's
 * private directories and parse JSON. The reading, hashing and copying methods print I/O failures
 * and return null, false or an empty or partial result rather than throwing. readTextStream closes
 * the caller's stream through its reader, copyStream closes dest, and readStreamBytes leaves its
 * stream open.
 */
package com.privetix.paidashi.media.download;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.security.DigestInputStream;
import java.security.MessageDigest;

import org.json.JSONException;
import org.json.JSONObject;

public class IoUtils {
    private static final String TAG = IoUtils.class.getName();

    /**
     * Reads the whole file into memory through a 4096-byte buffer and returns null if the file
     * cannot be opened or read.
     */
    public static byte[] readFileBytes(String filePath) {


        FileInputStream fis = null;
        try {
            File file = new File(filePath);
            fis = new FileInputStream(file);
            BufferedInputStream bis = new BufferedInputStream(fis);
            ByteArrayOutputStream baos = new ByteArrayOutputStream(8192);
            int read;
            byte[] buffer = new byte[4096];
            while ((read = bis.read(buffer)) != -1) {
                baos.write(buffer, 0, read);
            }
            return baos.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Uses the same copy loop as readFileBytes but on a stream the caller owns, which stays open;
     * returns null on an IOException.
     */
    public static byte[] readStreamBytes(InputStream inputStream) {


        try {
            BufferedInputStream bis = new BufferedInputStream(inputStream);
            ByteArrayOutputStream baos = new ByteArrayOutputStream(8192);
            int read;
            byte[] buffer = new byte[4096];
            while ((read = bis.read(buffer)) != -1) {
                baos.write(buffer, 0, read);
            }
            return baos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean fileExists(String path) {
        // Null and empty paths count as missing instead of reaching the File constructor.
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return new File(path).exists();
    }

    /**
     * Indexed by a 4-bit value from 0 to 15 to give one upper-case hex digit.
     */
    protected static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    public static String toHexString(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xff turns a negative byte into a value from 0 to 255, so -89 becomes
            // 167, which splits into high 10 and low 7 and is written as "A7".
            int value = (int) bytes[i] & 0xff;
            int highIndex = value >>> 4;
            int lowIndex = value & 0xf;
            hexChars[i * 2] = HEX_DIGITS[highIndex];
            hexChars[i * 2 + 1] = HEX_DIGITS[lowIndex];
        }
        return new String(hexChars);
    }

    /**
     * Get a file MD5 hash.
     *
     * @param filePath The full path of the file to be assessed
     * @return the MD5 hash string, upper case letters.
     */
    public static String fileMd5(String filePath) {

        // Stays null if getting the algorithm, opening the file or reading fails, since every
        // exception is caught below.
        String md5 = null;
        FileInputStream fis = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            fis = new FileInputStream(filePath);
            DigestInputStream dis = new DigestInputStream(fis, md);
            // The buffer contents are thrown away; reading to the end through the
            // DigestInputStream is what feeds every byte into md.
            byte[] buffer = new byte[8192];
            while (dis.read(buffer) != -1) ;
            byte[] hash = md.digest();
            // The 16-byte MD5 digest becomes 32 upper-case hex characters.
            md5 = toHexString(hash);

            Log.d(TAG, String.format("%s, md5:%s", filePath, md5));
        } catch (Exception e) {
            e.printStackTrace();
            md5 = null;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }


        return md5;
    }

    /**
     * Copies until src is exhausted, then closes dest but not src; returns false on any
     * IOException.
     */
    public static boolean copyStream(InputStream src, OutputStream dest) {
        byte[] buf = new byte[4096];
        try {

            int bread = 0;
            while ((bread = src.read(buf)) > 0) {
                dest.write(buf, 0, bread);
            }
            dest.close();

            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Splits path on runs of slashes and appends each segment under the cache directory, so
     * "a//b/c" becomes cacheDir/a/b/c; nothing is created on disk.
     */
    public static String getCacheDirPath(Context context, String path) {
        String[] pathSegments = path.split("/+");
        File file = context.getCacheDir();
        for (int i = 0; i < pathSegments.length; i++) {
            file = new File(file, pathSegments[i]);
        }
        return file != null ? file.getAbsolutePath() : null;
    }

    /**
     * Walks the segments the same way as getCacheDirPath but starts from the files directory.
     */
    public static String getFilesDirPath(Context context, String path) {
        String[] pathSegments = path.split("/+");
        File file = context.getFilesDir();
        for (int i = 0; i < pathSegments.length; i++) {
            file = new File(file, pathSegments[i]);
        }
        return file != null ? file.getAbsolutePath() : null;
    }

    /**
     * The first segment goes to Context.getDir with mode, which creates that app directory if
     * needed, and later segments are plain children, so "logs/day" gives getDir("logs", mode)/day.
     */
    public static String getDirPath(Context context, String path, int mode) {
        String[] pathSegments = path.split("/+");
        File file = null;
        for (int i = 0; i < pathSegments.length; i++) {
            if (file == null)
                file = context.getDir(pathSegments[i], mode);
            else
                file = new File(file, pathSegments[i]);
        }
        return file != null ? file.getAbsolutePath() : null;
    }


    public static JSONObject readJsonFile(String path) {
        JSONObject json = null;
        String str = readTextFile(path);
        // readTextFile returns an empty string for a missing file, which JSONObject rejects, so a
        // missing file and a malformed one both end as null here.
        if (str != null) {
            try {
                json = new JSONObject(str);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json;
    }

    /**
     * Parses the whole stream as one JSON object; readTextStream closes the stream, and a parse
     * failure returns null.
     */
    public static JSONObject readJsonStream(InputStream in) {
        JSONObject json = null;
        String str = readTextStream(in);
        if (str != null) {
            try {
                json = new JSONObject(str);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json;
    }

    /**
     * Returns "" when the file is absent or cannot be opened; otherwise returns its text as built
     * by readTextStream.
     */
    public static String readTextFile(String path) {
        String result = "";
        File file = new File(path);
        if (!file.exists())
            return result;

        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            result = readTextStream(in);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }

    /**
     * Decodes with the platform default charset and rebuilds the text line by line, so "\r\n"
     * endings become "\n" and a final newline is always added. An I/O error returns whatever was
     * read so far.
     */
    public static String readTextStream(InputStream in) {
        StringBuilder sb = new StringBuilder();
        try
        {
            BufferedReader linesReader = new BufferedReader(new InputStreamReader(in));
            String line;
            while ((line = linesReader.readLine()) != null)
            {
                sb.append(line);
                sb.append("\n");
            }
            linesReader.close();
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Replaces any existing file with content in the platform default charset; errors are only
     * printed.
     */
    public static void writeTextFile(String content, String path) {
        BufferedWriter writer = null;
        try
        {
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(new File(path))));
            writer.write(content);
            writer.close();
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (writer != null)
            {
                try
                {
                    writer.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

}
