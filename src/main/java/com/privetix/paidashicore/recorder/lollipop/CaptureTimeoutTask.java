/*
 * Timer job that runs once the quiet period after the last frame ends: it saves the capturer's
 * kept image, marks capture finished so later frames are dropped, and then closes that image.
 */
package com.privetix.paidashicore.recorder.lollipop;

import java.util.TimerTask;

class CaptureTimeoutTask extends TimerTask {
    final ScreenShotCapturer capturer;

    CaptureTimeoutTask(ScreenShotCapturer capturer) {
        this.capturer = capturer;
    }

    @Override
    public void run() {
        RecordLogger.logDebug("ScreenShotSession", "0.3 second，not get new image!");
        capturer.saveImage(capturer.latestImage);
        capturer.isCapturing = false;
        capturer.releaseLatestImage();
        RecordLogger.logDebug("ScreenShotSession", "save image sucessfully!");
    }
}
