package com.privetix.paidashicore.story.engine.renderobject;

import android.util.Log;

import com.privetix.meditor.filter.JsonStore;
import com.privetix.meditor.nodes.Node;
import com.privetix.paidashicore.story.domain.base.Addon;

class SetPipVisibleRunnable implements Runnable {
    private final EditRenderObject this$0;
    private final Addon val$pipAddon;

    SetPipVisibleRunnable(EditRenderObject editRenderObject, Addon addon) {
        this.this$0 = editRenderObject;
        this.val$pipAddon = addon;
    }

    public void run() {
        // Nothing is done if no node is attached yet or it was removed.
        if (this.val$pipAddon.getNode() != null) {
            Node node = this.val$pipAddon.getNode();
            // The stored attributes are edited in place and written back, so the other settings
            // survive.
            JsonStore attribute = node.getAttribute();
            attribute.putBoolean("hide", !this.val$pipAddon.isVisible());
            node.setAttribute(attribute.toString());
            Log.d("EditRenderObject", new StringBuilder("---设置图片可见性 PIPAddon=").append(this.val$pipAddon.isVisible()).toString());
        }
    }
}
