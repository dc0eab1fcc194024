/*
 * Recorder listener that passes each callback on to the big view's listener, the small view's
 * callback and the notifier's callback, in that order, only for key 0. Other keys are ignored.
 * Save success and save failure each also post a VideoSaveStatusEvent on the Privetix bus, and
 * success also posts a record_success statistics event.
 */
package com.privetix.paidashi.presentation.recorderbar;

import android.os.Bundle;
import android.util.Log;

import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashicore.application.event.StatisticsEvent;
import com.privetix.paidashicore.recorder.RecorderController;
import com.privetix.protocol.paidashi.data.RecorderStatus;
import com.privetix.protocol.paidashi.event.VideoSaveStatusEvent;

class RecorderEventForwarder implements RecorderController.RecorderListener {
  final RecorderBarController controller;

  RecorderEventForwarder(RecorderBarController controller) {
    this.controller = controller;
  }

  @Override public void onVideoSaved(String path, String name, int key, int code) {
    // Only key 0 is relayed, and each callback below checks it the same way.
    if (key == 0) {

      controller.bigView.recorderListener.onVideoSaved(path, name, key, code);
      controller.smallView.recorderCallback.onVideoSaved(path, name, key,  code);
      controller.notifier.recorderCallback.onVideoSaved(path, name, key, code);

      PrivetixBus.post(new VideoSaveStatusEvent("save_success"));
      //数据统计
      Bundle bundle = new Bundle();
      // The code argument is reported as the bundle's duration value.
      bundle.putInt("duration", code);
      MvcEventBus.post(new StatisticsEvent("record_success", bundle));
      Log.d("@@@@", "onVideoSaveSuccess");
    }
  }

  @Override public void onVideoSaveFail(int key) {
    if (key == 0) {
      controller.bigView.recorderListener.onVideoSaveFail(key);
      controller.smallView.recorderCallback.onVideoSaveFail(key);
      controller.notifier.recorderCallback.onVideoSaveFail(key);

      PrivetixBus.post(new VideoSaveStatusEvent("save_failed"));
      Log.d("@@@@", "onVideoSaveFail");
    }
  }

  @Override public void onTimeChange(int diffTime, int key) {
    if (key == 0) {
      controller.bigView.recorderListener.onTimeChange(diffTime, key);
      controller.smallView.recorderCallback.onTimeChange(diffTime, key);
      controller.notifier.recorderCallback.onTimeChange(diffTime, key);
    }
  }

  @Override public void onStatusChange(int code, RecorderStatus status, int key) {
    if (key == 0) {
      if (status.equals(RecorderStatus.RECORDING)) {
      }
      // Each status reaches all three listeners, which is how RecorderBarCallback on the small bar
      // gets it.
      controller.bigView.recorderListener.onStatusChange(code, status, key);
      controller.smallView.recorderCallback.onStatusChange(code, status, key);
      controller.notifier.recorderCallback.onStatusChange(code, status, key);
    }
  }
}
