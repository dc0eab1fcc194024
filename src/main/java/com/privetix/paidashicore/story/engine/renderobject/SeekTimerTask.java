package com.privetix.paidashicore.story.engine.renderobject;

import java.util.TimerTask;

class SeekTimerTask extends TimerTask {
    private final EditRenderObject this$0;

    SeekTimerTask(EditRenderObject editRenderObject) {
        this.this$0 = editRenderObject;
    }

    public void run() {
        // Runs on a Timer thread and seeks to whatever getCurrentTime() returns when it fires.
        this.this$0._seek(this.this$0.getCurrentTime());
    }
}
