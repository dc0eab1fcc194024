/*
 * Java handle for a node that lives in native code, identified by the integer id the native side
 * returns. makeNode is the only way to get an instance: it asks native code to create the node
 * from a JSON attribute string, rejects non-positive ids, and caches the duration once. Later
 * changes go through setAttribute as JSON fragments, and width and height are read back from the
 * native attributes on each call.
 */
package com.privetix.meditor.nodes;

import android.util.Log;

import java.util.Locale;

import com.privetix.meditor.effect.Effect;
import com.privetix.meditor.filter.JsonStore;
import com.privetix.meditor.model.NodeException;
import com.privetix.meditor.utils.JsonOptions;

public class Node {
    private int mId;
    private JsonStore mAttribute;
    private long mDuration;
    private int type;
	
	public int getType() {
		return type;
	}

	private static final String TAG = Node.class.getName();

    public static final int kTextureNode = 1;
    public static final int kPNGNode = 2;
    public static final int kVideoNode = 3;
    public static final int kGIFNode = 12;
    public static final int kVideoNode2 = 13;
    public static final int kLabelNode = 4;
    public static final int kCanvasNode = 5;
    public static final int kCameraNode = 6;
    public static final int kPICNode = 7;
    public static final int kSurfaceNode = 8;
    public static final int kTransitionNode = 9;

    /**
     * Throws NodeException when the native id is zero or negative; the duration is fetched once
     * here and never refreshed.
     */
    public static Node makeNode(int type, JsonStore attribute) throws NodeException {
        Log.d("EditRenderObject",type+"----------++---------"+attribute);
        int id = nativeMakeNode(type, attribute.toString());
        if (id <= 0) {
            throw new NodeException("make node type:" + type + " error");
        }
        long duration = nativeGetDuration(id);
        return new Node(type, id, duration, attribute);
    }

    private Node(int type, int id, long duration, JsonStore attribute) {
        mId = id;
        mAttribute = attribute;
        mDuration = duration;
		this.type = type;
    }

    private void setId(int id) {
        mId = id;
    }

    public int getId() {
        return mId;
    }

    public long getDuration() {
        return mDuration;
    }

	/**
	 * 设置这个Node的颜色, rgba
	 * @param r 红色
	 * @param g 绿色
	 * @param b 蓝色
	 * @param a 透明度
	 */
	public void setColor(float r, float g, float b, float a) {
		// Locale.US keeps a dot as the decimal mark; setColor(1, 0.5f, 0, 1) sends {"color" :
		// [1.000,0.500,0.000,1.000]}.
		String jsonStr = String.format(Locale.US, "{\"color\" : [%.3f,%.3f,%.3f,%.3f]}", r, g, b, a);
		setAttribute(jsonStr);
	}

    public void setPosition(int left, int top, int right, int bottom) {
        String jsonStr = String.format("{\"position\" : [%d, %d, %d, %d]}", left, top, right, bottom);
        setAttribute(jsonStr);
    }
	
	public int addEffect(Effect effect) {
		return nativeAddEffect(mId, effect.getId());
	}
	
	public int removeEffect(Effect effect) {
		return nativeRemoveEffect(mId, effect.getId());
	}

    /**
     * Returns the native status code; anything other than 0 is logged together with the JSON that
     * was sent, and is still returned to the caller.
     */
    public int setAttribute(String attributeStr) {
        int ret = nativeSetAttribute(mId, attributeStr);
        if (ret != 0) {
            Log.e(TAG, "set attrs error:" + attributeStr);
        }
        return ret;
    }

    /**
     * Queries the native attributes on every call, passing 0 as the fallback when no width key is
     * found.
     */
    public int getWidth() {
        String attributes = nativeGetAttribute(mId);
        return JsonOptions.getIntOr(attributes, "width", 0);
    }

    public int getHeight() {
        String attributes = nativeGetAttribute(mId);
        return JsonOptions.getIntOr(attributes, "height", 0);
    }

    /**
     * Returns the JsonStore given at creation; setAttribute, setColor and setPosition do not
     * update it, so it can differ from the native attributes.
     */
    public JsonStore getAttribute() {
        return mAttribute;
    }

    private static native int nativeMakeNode(int type, String attributes);
    private static native long nativeGetDuration(int id);
    private static native int nativeAddEffect(int nodeId, int effectId);
    private static native int nativeRemoveEffect(int nodeId, int effectId);
    private static native int nativeSetAttribute(int id, String attrs);
    private static native String nativeGetAttribute(int id);
}
