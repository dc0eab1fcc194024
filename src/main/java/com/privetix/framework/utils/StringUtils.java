package com.privetix.framework.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * String helpers used across the app.
 */
public class StringUtils {

    protected StringUtils() {
    }

    /** True for null or "". */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    /** True for null, "" or whitespace only. */
    public static boolean isBlank(CharSequence text) {
        if (text == null) {
            return true;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** True when text parses as a JSON object or array. */
    public static boolean isValidJson(String text) {
        if (isBlank(text)) {
            return false;
        }
        try {
            new JSONObject(text);
            return true;
        } catch (JSONException e) {
            try {
                new JSONArray(text);
                return true;
            } catch (JSONException e2) {
                return false;
            }
        }
    }

    /**
     * Length as the input boxes count it: a character beyond ASCII counts 1, an ASCII one 0.5.
     */
    public static double countLength(CharSequence text) {
        double length = 0;
        for (int i = 0; i < text.length(); i++) {
            length += text.charAt(i) > 0x7f ? 1 : 0.5;
        }
        return length;
    }

    /**
     * Returns the longest head of text whose countLength stays within maxLength, or null when
     * text already fits (so callers only replace text that is too long).
     */
    public static String limitLength(CharSequence text, double maxLength) {
        if (text == null || countLength(text) <= maxLength) {
            return null;
        }
        double length = 0;
        int end = 0;
        while (end < text.length()) {
            double next = length + (text.charAt(end) > 0x7f ? 1 : 0.5);
            if (next > maxLength) {
                break;
            }
            length = next;
            end++;
        }
        return text.subSequence(0, end).toString();
    }

    /**
     * A log line as the screen-capture server of app source sends it: URL-encoded UTF-8.
     */
    public static String decode(String source, String line) {
        if (line == null) {
            return null;
        }
        try {
            return URLDecoder.decode(line, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return line;
        }
    }
}
