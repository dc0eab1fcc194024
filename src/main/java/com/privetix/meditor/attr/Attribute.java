/*
 * Collects editor attributes as key/value pairs in one JSONObject and renders them as JSON text
 * through toString. Scalars are stored directly. Colors, rectangles, points and float arrays
 * become JSON arrays in a fixed element order, and getRect reads that order back by index. Every
 * put and get catches JSONException and only prints it, so a failure shows up as a missing key, a
 * null result or the supplied default rather than as an exception.
 */
package com.privetix.meditor.attr;

import com.privetix.meditor.base.Color4F;
import com.privetix.meditor.model.PointF2;
import com.privetix.meditor.base.Rect;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Attribute {
    /**
     * The backing store for all methods; clean swaps in a fresh empty object rather than removing
     * keys one by one.
     */
    private JSONObject mData;

    public Attribute() {
        mData = new JSONObject();
    }

    public void putInt(String key, int value) {
        try {
            mData.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void putString(String key, String value) {
        try {
            mData.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void putDouble(String key, double value) {
        try {
            mData.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The float is widened to double when stored, so the JSON text may show extra digits for
     * values such as 0.1f.
     */
    public void putFloat(String key, float value) {
        try {
            mData.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the key is absent, because the JSONException from get is caught here.
     */
    public Object getValue(String key)
    {
        Object value = null;
        try {
            value = mData.get(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }

    public boolean hasValue(String key)
    {
        return mData.has(key);
    }

    /**
     * Writes the array [r, g, b, a]; a null color throws NullPointerException, which this method
     * does not catch.
     */
    public void putColor4F(String key ,Color4F color)
    {
        try {
            JSONArray jArray = new JSONArray();
            jArray.put(color.r);
            jArray.put(color.g);
            jArray.put(color.b);
            jArray.put(color.a);
            mData.put(key,jArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    public void putRect(String key ,Rect rect)
    {
        try {
            JSONArray jArray = new JSONArray();
            jArray.put(rect.origin.x);
            jArray.put(rect.origin.y);
            jArray.put(rect.size.width);
            jArray.put(rect.size.height);
            mData.put(key,jArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects [x, y, width, height] as written by putRect; getInt truncates fractional numbers,
     * and a missing key, a non-array value or a short array leaves the result null.
     */
    public Rect getRect(String key)
    {
        Rect rect = null;
        try {
            JSONArray jArray = mData.getJSONArray(key);
            rect = new Rect(jArray.getInt(0),jArray.getInt(1),jArray.getInt(2),jArray.getInt(3));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return rect;
    }

    public void putPointF(String key ,PointF2 point)
    {
        try {
            JSONArray jArray = new JSONArray();
            jArray.put(point.x);
            jArray.put(point.y);
            mData.put(key,jArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void putFloatArray(String key ,float [] array)
    {
        try {
            JSONArray jArray = new JSONArray();
            for(float x : array) jArray.put(x);
            mData.put(key,jArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void putBoolean(String key, boolean value) {
        try {
            mData.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * defValue is overwritten only when getBoolean succeeds, so an absent key returns the caller's
     * default.
     */
    public boolean getBoolean(String key, boolean defValue) {
        try {
            defValue = mData.getBoolean(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return defValue;
    }

    public void clean()
    {
        mData = new JSONObject();
    }

    /**
     * Returns compact JSON, for example {"w":3} after putInt("w", 3) on a fresh instance.
     */
    @Override
    public String toString() {
        return mData.toString();
    }
}
