package com.privetix.paidashicore.story.engine.renderobject;

import com.privetix.meditor.Director;

class StopPlaybackRunnable implements Runnable {
    private final EditRenderObject this$0;

    StopPlaybackRunnable(EditRenderObject editRenderObject) {
        this.this$0 = editRenderObject;
    }

    public void run() {
        // Halts the engine and cancels any pending tick, so mCurrentTime stops advancing.
        Director.shareDirector().stop();
        this.this$0.mHander.removeCallbacks(this.this$0.mRunnable);
    }
}
