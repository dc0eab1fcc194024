package com.privetix.paidashicore.story.engine.renderobject;

import android.util.Log;

import com.privetix.meditor.Director;
import com.privetix.meditor.nodes.Node;
import com.privetix.paidashicore.story.domain.base.Addon;

class RemovePipImageRunnable implements Runnable {
    private final EditRenderObject this$0;
    private final Addon pipAddon;

    RemovePipImageRunnable(EditRenderObject editRenderObject, Addon addon) {
        this.this$0 = editRenderObject;
        pipAddon = addon;
    }

    public void run() {
        Node node = pipAddon.getNode();
        // With no node on the addon, nothing happens, so a repeated call is harmless.
        if (node != null) {
            Director.shareDirector().removeTextureItem(node.getId());
            this.this$0.mPIPList.remove(node);
            // After this, SetPipVisibleRunnable leaves the addon alone.
            pipAddon.setNode(null);
            Log.d("EditRenderObject", new StringBuilder("删除图片").append(node.getId()).toString());
        }
    }
}
