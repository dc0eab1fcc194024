package com.privetix.paidashicore.story.engine.renderobject;

import android.util.Log;

import com.privetix.meditor.filter.JsonStore;
import com.privetix.meditor.nodes.Node;
import com.privetix.paidashicore.story.domain.base.Addon;

class SetGifVisibleRunnable implements Runnable {
    private final EditRenderObject this$0;
    private final Addon val$gifAddon;

    SetGifVisibleRunnable(EditRenderObject editRenderObject, Addon addon) {
        this.this$0 = editRenderObject;
        this.val$gifAddon = addon;
    }

    public void run() {
        // An addon without a GIF node is skipped.
        if (this.val$gifAddon.getGifNode() != null) {
            Node gifNode = this.val$gifAddon.getGifNode();
            // The node's current attributes are read back and only hide is changed, so the path,
            // timing and position stay as they were.
            JsonStore attribute = gifNode.getAttribute();
            attribute.putBoolean("hide", !this.val$gifAddon.isVisible());
            gifNode.setAttribute(attribute.toString());
            Log.d("EditRenderObject", new StringBuilder("---设置GIF可见性 gifAddon=").append(this.val$gifAddon.isVisible()).toString());
        }
    }
}
