package com.privetix.paidashicore.story.engine.renderobject;

import com.privetix.meditor.Director;

class StartPlaybackRunnable implements Runnable {
    private final EditRenderObject this$0;

    StartPlaybackRunnable(EditRenderObject editRenderObject) {
        this.this$0 = editRenderObject;
    }

    public void run() {
        // Starts the engine, then posts the 50 ms tick loop that tracks its timestamp.
        Director.shareDirector().start();
        this.this$0.mHander.post(this.this$0.mRunnable);
    }
}
