package com.privetix.paidashicore.story.engine.renderobject;

import com.privetix.meditor.Director;

class StopPlaybackLaterRunnable implements Runnable {
    private final EditRenderObject this$0;

    StopPlaybackLaterRunnable(EditRenderObject editRenderObject) {
        this.this$0 = editRenderObject;
    }

    public void run() {
        // Same steps as the immediate stop: halt the engine, then cancel the pending tick.
        Director.shareDirector().stop();
        this.this$0.mHander.removeCallbacks(this.this$0.mRunnable);
    }
}
