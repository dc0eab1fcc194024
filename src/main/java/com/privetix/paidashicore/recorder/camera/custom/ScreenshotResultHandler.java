/*
 * Callback for a screenshot started by CustomScreenRecorder.applyFocusMode. On success or failure
 * it first sets ready back to true so another screenshot can start, then reports the saved path or
 * a busy failure.
 */
package com.privetix.paidashicore.recorder.camera.custom;

import com.privetix.paidashi.media.AsyncWorker;
import com.privetix.paidashicore.recorder.camera.core.RecordingInfo;

class ScreenshotResultHandler implements AsyncWorker.Callback2 {

    final CustomScreenRecorder outer;
    final String path;

    ScreenshotResultHandler(CustomScreenRecorder recorder, String path) {
        this.outer = recorder;
        this.path = path;
    }

    @Override
    public void onSuccess() {
        outer.ready = true;
        outer.onScreenshotSaved(path);
    }

    @Override
    public void onFailure() {
        outer.ready = true;
        outer.reportFailure(new RecordingInfo.BusyException("onPictureTakenErr"));
    }
}
