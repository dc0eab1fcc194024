package com.privetix.paidashicore.story.engine.renderobject;

import android.util.Log;

import com.privetix.meditor.Director;
import com.privetix.meditor.nodes.Node;
import com.privetix.paidashicore.story.domain.base.Addon;

class RemoveGifRunnable implements Runnable {
    private final EditRenderObject this$0;
    private final Addon val$gifAddon;

    RemoveGifRunnable(EditRenderObject editRenderObject, Addon addon) {
        this.this$0 = editRenderObject;
        this.val$gifAddon = addon;
    }

    public void run() {
        Node gifNode = this.val$gifAddon.getGifNode();
        // A missing node means the GIF was never added or is already gone, so a repeated call does
        // nothing.
        if (gifNode != null) {
            Director.shareDirector().removeTextureItem(gifNode.getId());
            this.this$0.mGifList.remove(gifNode);
            // With the node cleared, SetGifVisibleRunnable skips this addon.
            this.val$gifAddon.setGifNode(null);
            Log.d("EditRenderObject", new StringBuilder("删除GIF").append(gifNode.getId()).toString());
        }
    }
}
