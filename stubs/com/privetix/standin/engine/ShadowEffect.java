package com.privetix.standin.engine;

import com.privetix.meditor.effect.Effect;

import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** Stand-in for the native effects (filters) behind meditor {@code Effect} (libme): new ids, kept attributes. */
@Implements(Effect.class)
public class ShadowEffect {
    private static final AtomicInteger ids = new AtomicInteger();
    private static final Map<Integer, JSONObject> effects = new ConcurrentHashMap<>();

    @Implementation
    protected static int nativeMakeEffect(int type, String attrs) {
        int id = ids.incrementAndGet();
        effects.put(id, ShadowNode.parse(attrs));
        return id;
    }

    @Implementation
    protected static int nativeSetAttribute(int id, String attrs) {
        return ShadowNode.merge(effects.get(id), attrs);
    }
}
