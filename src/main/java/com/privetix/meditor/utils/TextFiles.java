/*
 * Loads whole text files and JSON documents: readJsonFile calls readFile, which opens the file and
 * hands the stream to readStream. Errors are logged rather than thrown and show up as an empty
 * string or a null object.
 */
package com.privetix.meditor.utils;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

public class TextFiles {
    private static final String TAG = TextFiles.class.getName();

    public static String readStream(InputStream is) {
        StringBuilder sb = new StringBuilder();
        BufferedReader r = null;
        try {
            // Decodes with the platform default charset; closing the reader in finally also closes
            // the caller's stream.
            r = new BufferedReader(new InputStreamReader(is));
            for (;;) {
                String line = r.readLine();
                if (line == null) {
                    break;
                }
                sb.append(line);
                // Line endings are normalized: "a" CRLF "b" comes back as "a\nb\n", ending with a
                // newline whenever any line was read.
                sb.append("\n");
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (r != null) {
                try {
                    r.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // An IOException mid-read returns the lines read so far.
        return sb.toString();
    }

    public static String readFile(String path) {
        String s= "";
        File file = new File(path);
        if (!file.exists()) {
            Log.w(TAG, path + " not exists");
        } else {
            try {
                s = readStream(new FileInputStream(file));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        return s;
    }

    public static JSONObject readJsonFile(String path) {
        JSONObject jsonObject = null;
        String s = readFile(path);
        // A missing file and an empty file both end here and return null, just as text that is not
        // a JSON object does below.
        if (s.equals("")) {
            Log.w(TAG, "loadStringFromFile error: " + path);
        } else {
            try {
                jsonObject = new JSONObject(s);
            } catch (JSONException e) {
                e.printStackTrace();
                jsonObject = null;
            }
        }
        return jsonObject;
    }
}
