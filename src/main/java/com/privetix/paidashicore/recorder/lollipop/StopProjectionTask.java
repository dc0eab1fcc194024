/*
 * Handler job that stops the shared static projection if one exists and then clears it, so a later
 * stop finds nothing to stop.
 */
package com.privetix.paidashicore.recorder.lollipop;

class StopProjectionTask implements Runnable {
    final ScreenShotCapturer capturer;

    StopProjectionTask(ScreenShotCapturer capturer) {
        this.capturer = capturer;

    }

    @Override
    public void run() {
        if (capturer.projection != null) {
            capturer.projection.stop();
        }
        capturer.projection = null;

    }
}
