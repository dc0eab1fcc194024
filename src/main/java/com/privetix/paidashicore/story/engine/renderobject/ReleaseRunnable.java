package com.privetix.paidashicore.story.engine.renderobject;

import android.util.Log;

import com.privetix.meditor.Director;
import com.privetix.meditor.EditorManager;
import com.privetix.meditor.nodes.Node;

class ReleaseRunnable implements Runnable {
    private final EditRenderObject this$0;

    ReleaseRunnable(EditRenderObject editRenderObject) {
        this.this$0 = editRenderObject;
    }

    public void run() {
        this.this$0.mStatus = EditRenderObject.Status.IDLE;
        this.this$0.mRotation = -1;
        this.this$0.mDuration = 0;
        this.this$0.mCurrentTime = 0;
        Log.d("EditRenderObject", "----------------EditRenderObject release ");
        EditorManager.getInstance().removeInitListener(this.this$0.initListener);
        EditorManager.getInstance().removeSeekListener(this.this$0.seekListener);
        for (int i = 0; i < this.this$0.mStoryData.getMediaClipCount(); i++) {
            this.this$0.mStoryData.getMediaList().get(i).setEffectFilter(null);
        }
        if (this.this$0.mTransList != null) {
            for (Node node : this.this$0.mTransList) {
                // Null entries in the transition list are skipped.
                if (node != null) {
                    Director.shareDirector().removeTextureItem(node.getId());
                }
            }
        }
        this.this$0.mClipNodeList.clear();
        this.this$0.mDubList.clear();
        this.this$0.mSubtitleList.clear();
        this.this$0.mMusicList.clear();
        this.this$0.mPIPList.clear();
        this.this$0.mGifList.clear();
        this.this$0.mTransList.clear();
        this.this$0.subtitleRender.clear();
    }
}
