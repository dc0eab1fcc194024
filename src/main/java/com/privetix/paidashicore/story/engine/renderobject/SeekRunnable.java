package com.privetix.paidashicore.story.engine.renderobject;

import android.util.Log;

import com.privetix.meditor.Director;

class SeekRunnable implements Runnable {
    private final EditRenderObject this$0;
    private final int val$time;

    SeekRunnable(EditRenderObject editRenderObject, int i) {
        this.this$0 = editRenderObject;
        this.val$time = i;
    }

    public void run() {
        this.this$0.playOverNoSeek = false;
        // the seek position is offset by a counter cycling from 1 to 5
        Director.shareDirector().seek((((long) this.val$time) * 1000L) + ((long) this.this$0.updateTS++));
        Log.d("EditRenderObject", "seek time " + this.val$time);
        if (this.this$0.updateTS > 5) {
            this.this$0.updateTS = 1;
        }
    }
}
