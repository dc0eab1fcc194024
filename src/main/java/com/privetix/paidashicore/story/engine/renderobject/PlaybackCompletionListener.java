package com.privetix.paidashicore.story.engine.renderobject;

import android.util.Log;

import com.privetix.meditor.EditorManager;

class PlaybackCompletionListener implements EditorManager.CompletionListener {
    private final EditRenderObject this$0;

    PlaybackCompletionListener(EditRenderObject editRenderObject) {
        this.this$0 = editRenderObject;
    }

    public void onCompleted(int i) {
        this.this$0.mHander.removeCallbacks(this.this$0.mRunnable);
        // PlaybackTickRunnable and SeekRunnable set this flag back to false.
        this.this$0.playOverNoSeek = true;
        Log.d("####", "播放结束啦");
        this.this$0.mStatus = EditRenderObject.Status.COMPLETED;
        // The event always reports the full duration, not the last tick's value.
        this.this$0.mCompleteEvent.mTime = this.this$0.mDuration;
        this.this$0.dispatchEvent(this.this$0.mCompleteEvent);
    }
}
