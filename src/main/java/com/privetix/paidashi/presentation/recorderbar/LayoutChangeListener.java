/*
 * After any layout change of the watched view, the controller clamps the preview window's current
 * position. The params go to the window manager only when clamping reports a change. An existing
 * camera preview is then laid out to match the proxy view's params.
 */
package com.privetix.paidashi.presentation.recorderbar;

import android.view.View;
import android.view.WindowManager;

class LayoutChangeListener implements View.OnLayoutChangeListener {
  final RecorderBarController controller;

  LayoutChangeListener(RecorderBarController controller) {
    this.controller = controller;
  }

  @Override public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
      int oldTop, int oldRight, int oldBottom) {
    WindowManager.LayoutParams layoutParams =
        (WindowManager.LayoutParams) controller.pipProxyView.getLayoutParams();
    if (controller.clampLayoutParams(layoutParams, layoutParams.x, layoutParams.y)) {
      controller.floatHelper.getWindowManager()
          .updateViewLayout(controller.pipProxyView, layoutParams);
    }
    if (controller.cameraPreview != null) {
      controller.cameraPreview.updateLayout((WindowManager.LayoutParams) controller.pipProxyView
          .getLayoutParams());
    }
  }
}
