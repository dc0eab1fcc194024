package com.privetix.paidashicore.story.engine.renderobject;

import android.util.Log;

import com.privetix.meditor.Director;
import com.privetix.meditor.filter.JsonStore;
import com.privetix.meditor.model.NodeException;
import com.privetix.meditor.model.Rect2;
import com.privetix.meditor.nodes.Node;
import com.privetix.paidashicore.story.domain.base.Addon;
import com.privetix.paidashicore.story.domain.picinpic.GifAddonInfo;

class AddGifRunnable implements Runnable {
    private final EditRenderObject this$0;
    private final Addon val$gifAddon;

    AddGifRunnable(EditRenderObject editRenderObject, Addon addon) {
        this.this$0 = editRenderObject;
        this.val$gifAddon = addon;
    }

    public void run() {
        JsonStore jsonStore = new JsonStore();
        GifAddonInfo gifAddonInfo = (GifAddonInfo) this.val$gifAddon.getAddOnInfo();
        jsonStore.putString("path", gifAddonInfo.getGifMovFile());
        jsonStore.putDouble("time_offset", (double) (this.val$gifAddon.getBeginTime() * 1000));
        jsonStore.putDouble("duration", (double) (this.val$gifAddon.getLength() * 1000));
        jsonStore.putBoolean("loop", true);
        Rect2 bounds = this.this$0.getPostionByTime(this.val$gifAddon.getBeginTime());
        // Position and size are fractions of the bounds, so positionX 0.25 with a bounds width of
        // 800 and an origin x of 40 gives x = 240, and a GIF width of 0.5 gives 400. The casts
        // truncate toward zero.
        jsonStore.putRect("position", new Rect2((int) (gifAddonInfo.getPositionX() * bounds.size.width + bounds.origin.x), (int) (gifAddonInfo.getPositionY() * bounds.size.height + bounds.origin.y), (int) (gifAddonInfo.getGifWidth() * bounds.size.width), (int) (gifAddonInfo.getGifHeight() * bounds.size.height)));
        try {
            Node makeNode = Node.makeNode(Node.kGIFNode, jsonStore);
            Director.shareDirector().addTextureItem(makeNode.getId(), 2);
            Log.d("EditRenderObject", new StringBuilder("-----添加GIF图片").append(jsonStore.toString()).toString());
            this.this$0.mGifList.add(makeNode);
            // The node is kept on the addon only after the Director has accepted it. A
            // NodeException leaves the addon without a node.
            this.val$gifAddon.setGifNode(makeNode);
        } catch (NodeException e) {
            e.printStackTrace();
            this.this$0.dispatchEvent(this.this$0.mErrorEvent);
        }
    }
}
