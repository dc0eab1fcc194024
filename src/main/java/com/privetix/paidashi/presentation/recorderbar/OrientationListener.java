/*
 * On every orientation reading, posts a new RefreshTask built with this listener through the
 * camera preview it was given.
 */
package com.privetix.paidashi.presentation.recorderbar;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * 设备方向变化时通知预览刷新
 */
class OrientationListener extends OrientationEventListener {
  final CameraPreview preview;

  OrientationListener(CameraPreview preview, Context context) {
    super(context);
    this.preview = preview;
  }

  @Override public void onOrientationChanged(int orientation) {
    preview.post(new RefreshTask(this));
  }
}
