/*
 * Holds an RGBA color as four floats. parseColor builds one from an Android color string or int
 * with channels from 0 to 1, and toJSONArray writes it as [r, g, b, a].
 */
package com.privetix.meditor.base;

import android.graphics.Color;

import org.json.JSONArray;
import org.json.JSONException;

public class Color4F {
    public float r ,g ,b ,a;
    public Color4F(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }
    /**
     * Defaults to opaque white.
     */
    public Color4F(){
    	r = 1.0f;g = 1.0f;b = 1.0f;a = 1.0f;
    }
    public Color4F(Color4F other) {
        r = other.r;
        g = other.g;
        b = other.b;
        a = other.a;
    }

    public static Color4F parseColor(String color) {
        int clr = Color.parseColor(color);
        return parseColor(clr);
    }

    /**
     * Divides each 0-255 channel by 255 and forces alpha to 1, so 0x80FF0000 gives (1, 0, 0, 1)
     * and its alpha byte is dropped.
     */
    public static Color4F parseColor(int color) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);

        Color4F color4F = new Color4F((red / 255.0f), (green / 255.0f), (blue / 255.0f), 1);

        return color4F;
    }

    public JSONArray toJSONArray()
    {
        JSONArray jo = new JSONArray();

        try {
            jo.put(r);
            jo.put(g);
            jo.put(b);
            jo.put(a);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jo;
    }


}
