/*
 * Recorder listener for the small bar that acts only on status changes; the save and time
 * callbacks do nothing.
 */
package com.privetix.paidashi.presentation.recorderbar;

import com.privetix.paidashicore.recorder.RecorderController;
import com.privetix.protocol.paidashi.data.RecorderStatus;

class RecorderBarCallback implements RecorderController.RecorderListener {
  final RecorderBarView2 view;

  RecorderBarCallback(RecorderBarView2 view) {
    this.view = view;
  }

  @Override public void onVideoSaved(String path, String name, int key, int code) {
  }

  @Override public void onVideoSaveFail(int key) {
  }

  @Override public void onTimeChange(int diffTime, int key) {
  }

  @Override public void onStatusChange(int code, RecorderStatus status, int key) {
    // The status is stored first so a delayed StatusUpdateRunnable can tell whether it is still
    // current. It is then posted only for cancel or stop, or for recording while an animation
    // exists and is not running.
    view.status = status;
    if(status.equals(RecorderStatus.CANCEL)||status.equals(RecorderStatus.STOPED)||(view.animation != null && !view.animation.isRunning() && status.equals(RecorderStatus.RECORDING))){
      view.postStatus(status);
    }
  }
}
