/*
 * Reads a whole text file and parses it with org.json as an array or an object. Both readers
 * return null when the text is not valid JSON of the requested kind.
 */
package com.privetix.paidashi.media.whitelist;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonFileReader {
    public static JSONArray readJsonArray(String filePath) {
        JSONArray object = null;
        String data = readFileText(filePath);
        if(data != null) {
            try {
                object = new JSONArray(data);
            } catch (JSONException e) {
                e.printStackTrace();
                object = null;
            }
        }
        return object;
    }

    public static JSONObject readJsonObject(String filePath) {
        JSONObject object = null;
        String data = readFileText(filePath);
        if(data != null) {
            try {
                object = new JSONObject(data);
            } catch (JSONException e) {
                object = null;
            }
        }
        return object;
    }

    public static String readFileText(String filePath) {
        File file = new File(filePath);
        if(!file.exists()) {
            // A missing file gives an empty string rather than null; the JSON constructors reject
            // it, so both readers return null for it.
            return "";
        }

        StringBuilder builder = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
            String line = "";
            // readLine drops line endings, so each line gets a newline back; bytes are decoded
            // with the platform default charset.
            while((line = reader.readLine()) != null){
                builder.append(line);
                builder.append("\n");
            }
            reader.close();
        } catch (FileNotFoundException e) {
            // After a read error, the text gathered so far is still returned.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }
}
