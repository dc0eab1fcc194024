package com.privetix.standin.engine;

import android.graphics.SurfaceTexture;

import com.privetix.meditor.camera.MECamera;
import com.privetix.meditor.nodes.Node;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the native scene nodes behind meditor {@code Node} (libme): each node gets a new
 * id and keeps its attributes (set attributes merge into them); its duration is the "duration"
 * it was made with. A camera node opens the camera for its texture.
 */
@Implements(Node.class)
public class ShadowNode {
    private static final AtomicInteger ids = new AtomicInteger();
    private static final Map<Integer, JSONObject> nodes = new ConcurrentHashMap<>();

    /** A camera node opens the camera (as the engine does through MECamera.openCamera); no camera, no node. */
    @Implementation
    protected static int nativeMakeNode(int type, String attributes) {
        int id = ids.incrementAndGet();
        JSONObject node = parse(attributes);
        if (type == Node.kCameraNode && MECamera.openCamera(node.optBoolean("front_camera"), new SurfaceTexture(id)) != 0) {
            return 0;
        }
        nodes.put(id, node);
        return id;
    }

    @Implementation
    protected static long nativeGetDuration(int id) {
        JSONObject node = nodes.get(id);
        return node == null ? 0 : node.optLong("duration");
    }

    @Implementation
    protected static int nativeAddEffect(int nodeId, int effectId) {
        return nodes.containsKey(nodeId) ? 0 : -1;
    }

    @Implementation
    protected static int nativeRemoveEffect(int nodeId, int effectId) {
        return nodes.containsKey(nodeId) ? 0 : -1;
    }

    @Implementation
    protected static int nativeSetAttribute(int id, String attrs) {
        return merge(nodes.get(id), attrs);
    }

    @Implementation
    protected static String nativeGetAttribute(int id) {
        JSONObject node = nodes.get(id);
        synchronized (nodes) {
            return node == null ? "{}" : node.toString();
        }
    }

    static JSONObject parse(String attributes) {
        try {
            return new JSONObject(attributes);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /** Merges attrs into target; -1 when there is no such object or attrs is no JSON object. */
    static int merge(JSONObject target, String attrs) {
        if (target == null) {
            return -1;
        }
        try {
            JSONObject json = new JSONObject(attrs);
            synchronized (nodes) {
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    target.put(key, json.get(key));
                }
            }
            return 0;
        } catch (JSONException e) {
            return -1;
        }
    }
}
