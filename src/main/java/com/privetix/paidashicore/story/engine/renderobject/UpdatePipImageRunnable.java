package com.privetix.paidashicore.story.engine.renderobject;

import android.util.Log;

import com.privetix.meditor.filter.JsonStore;
import com.privetix.meditor.model.Rect2;
import com.privetix.paidashicore.story.domain.base.Addon;
import com.privetix.paidashicore.story.domain.picinpic.PIPAddonInfo;

class UpdatePipImageRunnable implements Runnable {
    private final EditRenderObject this$0;
    private final Addon val$pipAddon;

    UpdatePipImageRunnable(EditRenderObject editRenderObject, Addon addon) {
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
        // Because the old attributes are discarded, visibility has to be written again here.
        jsonStore.putBoolean("hide", !this.val$pipAddon.isVisible());
        Rect2 bounds = this.this$0.getPostionByTime(this.val$pipAddon.getBeginTime());
        jsonStore.putRect("position", new Rect2((int) (pIPAddonInfo.getPositionX() * bounds.size.width + bounds.origin.x), (int) (pIPAddonInfo.getPositionY() * bounds.size.height + bounds.origin.y), (int) (pIPAddonInfo.getPicWidth() * bounds.size.width), (int) (bounds.size.height * pIPAddonInfo.getPicHeight())));
        // This needs a node attached by AddPipImageRunnable that RemovePipImageRunnable has not
        // cleared, or the call throws.
        this.val$pipAddon.getNode().setAttribute(jsonStore.toString());
        Log.d("EditRenderObject", new StringBuilder("-----更新图片参数").append(jsonStore.toString()).toString());
    }
}
