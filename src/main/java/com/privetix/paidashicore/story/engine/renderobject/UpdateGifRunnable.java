package com.privetix.paidashicore.story.engine.renderobject;

import android.util.Log;

import com.privetix.meditor.filter.JsonStore;
import com.privetix.meditor.model.Rect2;
import com.privetix.paidashicore.story.domain.base.Addon;
import com.privetix.paidashicore.story.domain.picinpic.GifAddonInfo;

class UpdateGifRunnable implements Runnable {
    private final EditRenderObject this$0;
    private final Addon val$gifAddon;

    UpdateGifRunnable(EditRenderObject editRenderObject, Addon addon) {
        this.this$0 = editRenderObject;
        this.val$gifAddon = addon;
    }

    public void run() {
        JsonStore jsonStore = new JsonStore();
        GifAddonInfo gifAddonInfo = (GifAddonInfo) this.val$gifAddon.getAddOnInfo();
        jsonStore.clear();
        jsonStore.putString("path", gifAddonInfo.getGifMovFile());
        jsonStore.putDouble("time_offset", (double) (this.val$gifAddon.getBeginTime() * 1000));
        jsonStore.putDouble("duration", (double) (this.val$gifAddon.getLength() * 1000));
        jsonStore.putBoolean("loop", true);
        // Writing hide here keeps the addon's visibility, since the whole attribute set is
        // replaced.
        jsonStore.putBoolean("hide", !this.val$gifAddon.isVisible());
        Rect2 bounds = this.this$0.getPostionByTime(this.val$gifAddon.getBeginTime());
        jsonStore.putRect("position", new Rect2((int) (gifAddonInfo.getPositionX() * bounds.size.width + bounds.origin.x), (int) (gifAddonInfo.getPositionY() * bounds.size.height + bounds.origin.y), (int) (gifAddonInfo.getGifWidth() * bounds.size.width), (int) (bounds.size.height * gifAddonInfo.getGifHeight())));
        // The addon must already hold a GIF node from AddGifRunnable, or this call throws.
        this.val$gifAddon.getGifNode().setAttribute(jsonStore.toString());
        Log.d("EditRenderObject", new StringBuilder("-----更新GIF 图片参数").append(jsonStore.toString()).toString());
    }
}
