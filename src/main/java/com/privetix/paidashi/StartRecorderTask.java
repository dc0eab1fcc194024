package com.privetix.paidashi;

import com.privetix.paidashi.media.download.LogServer;

class StartRecorderTask implements Runnable {
    final PaidashiApp outer;

    StartRecorderTask(PaidashiApp outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        // Each run replaces outer.recorder. The listener is attached before listen(), so no line
        // arrives without a handler.
        outer.recorder = new LogServer();
        outer.recorder.setLogListener(new LoggerListener(StartRecorderTask.this));
        outer.recorder.listen();
    }
}
