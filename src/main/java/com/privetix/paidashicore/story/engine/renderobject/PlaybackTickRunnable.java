package com.privetix.paidashicore.story.engine.renderobject;

import android.util.Log;

import com.privetix.meditor.Director;

class PlaybackTickRunnable implements Runnable {
    private final EditRenderObject this$0;

    PlaybackTickRunnable(EditRenderObject editRenderObject) {
        this.this$0 = editRenderObject;
    }

    public void run() {
        this.this$0.playOverNoSeek = false;
        // The timestamp is divided by 1000 and capped at mDuration, so a timestamp of 10,020,000
        // with a duration of 10000 gives 10000.
        this.this$0.mCurrentTime = Math.min(this.this$0.mDuration, (int) (Director.shareDirector().getTimestamp() / 1000L));
        StringBuilder append = new StringBuilder(String.valueOf(this.this$0.mStatus)).append("-----mRunnable  ---");
        Log.d("EditRenderObject", append.append(this.this$0.mCurrentTime).toString());
        this.this$0.dispatchCurrentTime();
        this.this$0.refreshCurrentTimeRotation(false);
        // Reposting keeps the loop alive. Stop and completion end it with removeCallbacks.
        this.this$0.mHander.postDelayed(this.this$0.mRunnable, 50L);
    }
}
