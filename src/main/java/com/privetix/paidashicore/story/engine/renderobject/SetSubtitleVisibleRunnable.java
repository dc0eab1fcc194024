package com.privetix.paidashicore.story.engine.renderobject;

import android.util.Log;

import com.privetix.meditor.filter.JsonStore;
import com.privetix.meditor.nodes.Node;
import com.privetix.paidashicore.story.domain.base.Addon;

class SetSubtitleVisibleRunnable implements Runnable {
    private final EditRenderObject this$0;
    private final Addon val$subtitleAddon;

    SetSubtitleVisibleRunnable(EditRenderObject editRenderObject, Addon addon) {
        this.this$0 = editRenderObject;
        this.val$subtitleAddon = addon;
    }

    public void run() {
        // An addon without a node is left untouched.
        if (this.val$subtitleAddon.getNode() != null) {
            Node node = this.val$subtitleAddon.getNode();
            // Reading the node's own attribute and writing it back changes hide and keeps the rest
            // of the node's settings.
            JsonStore attribute = node.getAttribute();
            attribute.putBoolean("hide", !this.val$subtitleAddon.isVisible());
            node.setAttribute(attribute.toString());
            Log.d("EditRenderObject", " ---设置字幕可见性 pSubtitleAddon=" + this.val$subtitleAddon.isVisible());
        }
    }
}
