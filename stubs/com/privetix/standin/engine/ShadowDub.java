package com.privetix.standin.engine;

import com.privetix.meditor.dub.Dub;

import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** Stand-in for the native sound tracks (music, voice) behind meditor {@code Dub} (libme): new ids, kept attributes. */
@Implements(Dub.class)
public class ShadowDub {
    private static final AtomicInteger ids = new AtomicInteger();
    private static final Map<Integer, JSONObject> dubs = new ConcurrentHashMap<>();

    @Implementation
    protected static int nativeMakeDub(String attrs) {
        int id = ids.incrementAndGet();
        dubs.put(id, ShadowNode.parse(attrs));
        return id;
    }

    @Implementation
    protected static int nativeSetAttribute(int id, String attrs) {
        return ShadowNode.merge(dubs.get(id), attrs);
    }

    @Implementation
    protected static String nativeGetAttribute(int id) {
        JSONObject dub = dubs.get(id);
        return dub == null ? "{}" : dub.toString();
    }
}
