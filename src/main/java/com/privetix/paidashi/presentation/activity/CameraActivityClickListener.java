package com.privetix.paidashi.presentation.activity;

import android.view.View;

/**
 * Click handler that stops the current camera recording.
 */
class CameraActivityClickListener implements View.OnClickListener {
  final CameraActvity cameraActivity;

  CameraActivityClickListener(CameraActvity cameraActivity) {
    this.cameraActivity = cameraActivity;
  }

  @Override
  public void onClick(View v) {
    cameraActivity.stopRecording();
  }
}
