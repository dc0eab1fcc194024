/*
 * Reads one typed value from JSON with a fallback: each getter has an overload taking a parsed
 * JSONObject and one taking JSON text, and the text overload parses the text and then delegates to
 * the object overload. The caller's default comes back whenever the key is absent, the value
 * cannot be converted to the requested type, or the text does not parse, so these methods never
 * let a JSONException out.
 */
package com.privetix.meditor.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonOptions {
    public static int getIntOr(JSONObject jsonObject, String key, int def){
        int v = def;
        try {
            // Checking has first keeps an absent key silent; only a present value of the wrong
            // type, such as true for an int, prints a stack trace and leaves def.
            if ( jsonObject.has(key) ) {
                v = jsonObject.getInt(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return v;
    }

    /**
     * The text is parsed on every call, so reading several keys from the same text is cheaper with
     * one JSONObject and the object overloads.
     */
    public static int getIntOr(String json, String key, int def) {
        int v = def;
        try {
            // For example {"w":3} with key w gives 3, while {} or broken text gives def.
            final JSONObject jsonObject = new JSONObject(json);
            v = getIntOr(jsonObject, key, def);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return v;
    }

    public static double getDoubleOr(JSONObject jsonObject, String key, double def){
        double v = def;
        try {
            if ( jsonObject.has(key) ) {
                v = jsonObject.getDouble(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return v;
    }

    public static double getDoubleOr(String json, String key, double def) {
        double v = def;
        try {
            final JSONObject jsonObject = new JSONObject(json);
            v = getDoubleOr(jsonObject, key, def);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return v;
    }

    public static boolean getBooleanOr(JSONObject jsonObject, String key, boolean def){
        boolean v = def;
        try {
            if ( jsonObject.has(key) ) {
                v = jsonObject.getBoolean(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return v;
    }

    public static boolean getBooleanOr(String json, String key, boolean def) {
        boolean v = def;
        try {
            final JSONObject jsonObject = new JSONObject(json);
            v = getBooleanOr(jsonObject, key, def);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return v;
    }


    public static String getStringOr(JSONObject jsonObject, String key, String def){
        String v = def;
        try {
            if ( jsonObject.has(key) ) {
                v = jsonObject.getString(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return v;
    }

    public static String getStringOr(String json, String key, String def) {
        String v = def;
        try {
            final JSONObject jsonObject = new JSONObject(json);
            v = getStringOr(jsonObject, key, def);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return v;
    }

}
