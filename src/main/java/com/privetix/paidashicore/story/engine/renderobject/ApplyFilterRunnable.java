package com.privetix.paidashicore.story.engine.renderobject;

import android.util.Log;

import com.privetix.meditor.filter.FilterFactory;
import com.privetix.meditor.filter.JsonStore;
import com.privetix.meditor.model.StateException;
import com.privetix.paidashicore.story.domain.mediaclip.MediaClip;

class ApplyFilterRunnable implements Runnable {
    private final EditRenderObject this$0;
    private final MediaClip val$clip;

    ApplyFilterRunnable(EditRenderObject editRenderObject, MediaClip mediaClip) {
        this.this$0 = editRenderObject;
        this.val$clip = mediaClip;
    }

    public void run() {
        try {
            // The settings are built before the null check, so they are created and then dropped
            // when the clip has no filter effect.
            JsonStore createFilterByType = FilterFactory.createFilterByType(this.this$0.mContext, this.val$clip.getFilterVO().filterType);
            if (this.val$clip.getFilterEffect() != null) {
                Log.d("EditRenderObject_cut", new StringBuilder("添加了滤镜----").append(this.val$clip.getFilterVO().filterType).toString());
                this.val$clip.getFilterEffect().setAttribute(createFilterByType.toString());
            }
        } catch (StateException e) {
            e.printStackTrace();
            this.this$0.dispatchEvent(this.this$0.mErrorEvent);
        }
    }
}
