package com.privetix.paidashi;

import com.privetix.paidashi.media.download.LogServer;

class StartRecorderTask implements Runnable {
    final PaidashiApp outer;

    StartRecorderTask(PaidashiApp outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        // Each run replaces outer.logServer. The listener is attached before listen(), so no line
        // arrives without a handler.
        outer.logServer = new LogServer();
        outer.logServer.setLogListener(new LoggerListener(StartRecorderTask.this));
        outer.logServer.listen();
    }
}
