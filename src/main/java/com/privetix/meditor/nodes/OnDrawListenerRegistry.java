/*
 * Lazily created singleton that maps node ids to draw listeners. Each registration holds only weak
 * references to its Node and listener, so the registry keeps neither alive. Lookups compare node
 * ids and skip entries whose Node has been collected. nativeCallOnDraw resolves an id through
 * getNodeInfo and forwards the Surface and timestamp to the listener when both are still
 * reachable.
 */
package com.privetix.meditor.nodes;

import android.util.Log;
import android.view.Surface;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OnDrawListenerRegistry {
    private static final String TAG = OnDrawListenerRegistry.class.getSimpleName();

    private static OnDrawListenerRegistry gInstance = null;
    public static OnDrawListenerRegistry getInstance() {
        if (gInstance == null) {
            gInstance = new OnDrawListenerRegistry();
        }
        return gInstance;
    }

    private OnDrawListenerRegistry() {

    }

    private List<Registration> mList = new ArrayList<>();

    /**
     * At most one live entry per node id: registering the same id again replaces that entry's
     * listener instead of adding a second one. Returns false only for null arguments.
     */
    public boolean registerOnDrawListener(Node node, OnDrawListener listener) {
        if (node == null || listener == null) {
            return false;
        }
        for (Registration registration : mList) {
            Node node1 = registration.nodeRef.get();
            if (node1 != null && node1.getId() == node.getId()) {
                registration.listenerRef = new WeakReference<OnDrawListener>(listener);
                return true;
            }
        }
        Registration registration = new Registration(node, listener);
        mList.add(registration);
        return true;
    }

    public void unregisterOnDrawListener(Node node) {
        if (node == null) {
            return;
        }
        // Returning right after remove stops the for-each from continuing over a modified list,
        // which would throw ConcurrentModificationException.
        for (Registration registration : mList) {
            Node node1 = registration.nodeRef.get();
            if (node1 != null && node1.getId() == node.getId()) {
                mList.remove(registration);
                return;
            }
        }
    }

    /**
     * Returns the first entry whose still-reachable Node has this id, or null.
     */
    public Registration getNodeInfo(int nodeId) {
        for (Registration registration : mList) {
            Node node = registration.nodeRef.get();
            if (node != null && node.getId() == nodeId) {
                return registration;
            }
        }
        return null;
    }
    
    private class Registration {
        public WeakReference<Node> nodeRef;
        public WeakReference<OnDrawListener> listenerRef;
        public Registration(Node node, OnDrawListener listener) {
            nodeRef = new WeakReference<>(node);
            listenerRef = new WeakReference<>(listener);
        }
    }

    public interface OnDrawListener {
        void onDraw(Node node, Surface surface, long presentationTimeUs);
    }

    /**
     * Returns false, without calling anything, when no entry matches or when the Node or listener
     * has been collected.
     */
    private static boolean nativeCallOnDraw(int nodeId, Surface surface, long presentationTimeUs) {
        Registration registration = getInstance().getNodeInfo(nodeId);
        if (registration == null) {
            Log.e(TAG, "can not find Node. id = " + nodeId);
            return false;
        } else {
            Node node1 = registration.nodeRef.get();
            OnDrawListener listener = registration.listenerRef.get();
            if (node1 != null && listener != null) {
                listener.onDraw(node1, surface, presentationTimeUs);
                return true;
            } else {
                return false;
            }
        }
    }
}
