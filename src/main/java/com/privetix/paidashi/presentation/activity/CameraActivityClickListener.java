package com.privetix.paidashi.presentation.activity;

import android.view.View;

/**
 * Click handler of the photo button: takes a photo.
 */
class CameraActivityClickListener implements View.OnClickListener {
  final CameraActvity cameraActivity;

  CameraActivityClickListener(CameraActvity cameraActivity) {
    this.cameraActivity = cameraActivity;
  }

  @Override
  public void onClick(View v) {
    cameraActivity.takePhoto();
  }
}
