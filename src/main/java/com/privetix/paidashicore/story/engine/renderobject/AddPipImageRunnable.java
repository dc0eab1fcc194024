package com.privetix.paidashicore.story.engine.renderobject;

import android.util.Log;

import com.privetix.meditor.Director;
import com.privetix.meditor.filter.JsonStore;
import com.privetix.meditor.model.NodeException;
import com.privetix.meditor.model.Rect2;
import com.privetix.meditor.nodes.Node;
import com.privetix.paidashicore.story.domain.base.Addon;
import com.privetix.paidashicore.story.domain.picinpic.PIPAddonInfo;

class AddPipImageRunnable implements Runnable {
    private final EditRenderObject this$0;
    private final Addon val$pipAddon;

    AddPipImageRunnable(EditRenderObject editRenderObject, Addon addon) {
        this.this$0 = editRenderObject;
        this.val$pipAddon = addon;
    }

    public void run() {
        JsonStore jsonStore = new JsonStore();
        PIPAddonInfo pIPAddonInfo = (PIPAddonInfo) this.val$pipAddon.getAddOnInfo();
        jsonStore.clear();
        jsonStore.putString("path", pIPAddonInfo.getImageFile());
        jsonStore.putDouble("time_offset", this.val$pipAddon.getBeginTime() * 1000.0);
        jsonStore.putDouble("duration", this.val$pipAddon.getLength() * 1000.0);
        jsonStore.putBoolean("hide", false);
        Rect2 bounds = this.this$0.getPostionByTime(this.val$pipAddon.getBeginTime());
        // Fractions of the bounds become pixels: a positionY of 0.1 with a height of 600 and an
        // origin y of 20 gives y = 80, and a height fraction of 0.5 gives 300.
        jsonStore.putRect("position", new Rect2((int) (pIPAddonInfo.getPositionX() * bounds.size.width + bounds.origin.x), (int) (pIPAddonInfo.getPositionY() * bounds.size.height + bounds.origin.y), (int) (pIPAddonInfo.getPicWidth() * bounds.size.width), (int) (pIPAddonInfo.getPicHeight() * bounds.size.height)));
        try {
            Node makeNode = Node.makeNode(Node.kPICNode, jsonStore);
            Director.shareDirector().addTextureItem(makeNode.getId(), 2);
            this.this$0.mPIPList.add(makeNode);
            // The node is stored only after makeNode and addTextureItem succeed. Otherwise the
            // error event is dispatched and the addon keeps no node.
            this.val$pipAddon.setNode(makeNode);
            Log.d("EditRenderObject", new StringBuilder("-----添加图片").append(jsonStore.toString()).toString());
        } catch (NodeException e) {
            e.printStackTrace();
            this.this$0.dispatchEvent(this.this$0.mErrorEvent);
        }
    }
}
