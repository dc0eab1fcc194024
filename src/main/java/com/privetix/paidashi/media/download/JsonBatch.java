/*
 * Plain holder pairing a JSONArray with a count and one of the KIND_ constants.
 */
package com.privetix.paidashi.media.download;

import org.json.JSONArray;

public class JsonBatch {
    public static final int KIND_NONE = 0;
    public static final int KIND_SINGLE = 1;
    public static final int KIND_MULTI = 2;

    public int count;
    public JSONArray items;
    public int kind;

    /**
     * Arguments come in the order kind, count, array.
     */
    public JsonBatch(int k, int c, JSONArray a) {
        count = c;
        items = a;
        kind = k;
    }
}
