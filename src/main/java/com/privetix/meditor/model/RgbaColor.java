/*
 * Color with float red, green, blue and alpha components, built from Android color strings or
 * packed ARGB ints and written to JSON as a four-element array in r, g, b, a order.
 */
package com.privetix.meditor.model;

import android.graphics.Color;

import org.json.JSONArray;
import org.json.JSONException;

public class RgbaColor {
    public float red;
    public float green;
    public float blue;
    public float alpha;

    public RgbaColor(float r, float g, float b, float a) {
        red = r; green = g; blue = b; alpha = a;
    }

    /**
     * Default is opaque white, all components 1.
     */
    public RgbaColor() {
        red = 1; green = 1; blue = 1; alpha = 1;
    }

    public RgbaColor(RgbaColor other) {
        red = other.red; green = other.green; blue = other.blue; alpha = other.alpha;
    }

    public static RgbaColor parse(String color) {
        int argb = Color.parseColor(color);
        return RgbaColor.fromArgb(argb);
    }

    /**
     * Each 0 to 255 channel is divided by 255, and the input's alpha byte is ignored because alpha
     * is always set to 1: 0x80FF8000 gives (1, about 0.502, 0, 1).
     */
    public static RgbaColor fromArgb(int argb) {
        int r = Color.red(argb);
        int g = Color.green(argb);
        int b = Color.blue(argb);
        return new RgbaColor(r / 255f, g / 255f, b / 255f, 1f);
    }

    public JSONArray toJsonArray() {
        JSONArray array = new JSONArray();
        try {
            array.put(red);
            array.put(green);
            array.put(blue);
            array.put(alpha);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return array;
    }
}
