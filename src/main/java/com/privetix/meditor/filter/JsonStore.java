/*
 * Wraps one JSONObject as a key-value store: the put methods write scalars or fixed-order arrays
 * under a key, the get methods read them back, and toString serializes the whole object. Every
 * JSONException is printed and swallowed, so a failed put leaves the key as it was and a failed
 * get returns null or the caller's default. Writing a key that already exists replaces its value.
 */
package com.privetix.meditor.filter;

import com.privetix.meditor.model.PointF2;
import com.privetix.meditor.model.Rect2;
import com.privetix.meditor.model.RgbaColor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonStore {
    private JSONObject json = new JSONObject();

    public void putInt(String key, int value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void putString(String key, String value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void putDouble(String key, double value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * The float widens to double for storage, so 0.1f reads back as 0.10000000149011612.
     */
    public void putFloat(String key, float value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * JSONObject.get throws when the key is absent, so a missing key yields null after a printed
     * stack trace; calling hasKey first avoids that.
     */
    public Object getValue(String key) {
        Object v = null;
        try {
            return json.get(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return v;
    }
    
    public boolean hasKey(String key){
    	return json.has(key);
    }
    

    /**
     * Stored as a four-element array in the order red, green, blue, alpha.
     */
    public void putQuad(String key, RgbaColor color) {
        try {
            final JSONArray jsonArray = new JSONArray();
            jsonArray.put(color.red);
            jsonArray.put(color.green);
            jsonArray.put(color.blue);
            jsonArray.put(color.alpha);

            json.put(key, jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stored as [origin.x, origin.y, size.width, size.height]. getRect reads the same order.
     */
    public void putRect(String key, Rect2 rect) {
        try {
            final JSONArray jsonArray = new JSONArray();
            jsonArray.put(rect.origin.x);
            jsonArray.put(rect.origin.y);
            jsonArray.put(rect.size.width);
            jsonArray.put(rect.size.height);
            json.put(key, jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the four elements written by putRect with getInt, which truncates fractions (2.9
     * becomes 2); a missing key, a non-array value or fewer than four elements returns null.
     */
    public Rect2 getRect(String key) {
        Rect2 rect = null;
        try {
            final JSONArray jsonArray = json.getJSONArray(key);
            rect = new Rect2(jsonArray.getInt(0), jsonArray.getInt(1), jsonArray.getInt(2), jsonArray.getInt(3));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return rect;
    }

    /**
     * Stored as the two-element array [x, y].
     */
    public void putPair(String key, PointF2 pair) {
        try {
            final JSONArray array = new JSONArray();
            array.put(pair.x);
            array.put(pair.y);
            json.put(key, array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Elements keep the input order and an empty input stores []; a null array throws
     * NullPointerException, which is not caught here.
     */
    public void putFloatArray(String key, float[] values) {
        try {
            final JSONArray array = new JSONArray();
            for (float v: values) {
                array.put(v);
            }
            json.put(key, array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void putBoolean(String key, boolean v) {
        try {
            json.put(key, v);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns def when the key is absent or its value cannot be read as a boolean.
     */
    public boolean getBoolean(String key, boolean def) {
        boolean v = def;
        try {
            v = json.getBoolean(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return v;
    }

    public void clear() {
        // Drops every stored key by swapping in a fresh object.
        json = new JSONObject();
    }

    @Override
    public String toString() {
        // Serializes the current contents as compact JSON text.
        return json.toString();
    }
}
