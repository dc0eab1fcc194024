/*
 * Resizes the floating picture-in-picture window during a pinch. onScaleBegin stores the window's
 * start size, position and gesture focus on RecorderBarController, and each onScale derives new
 * bounds from those start values and the detector's factor.
 */
package com.privetix.paidashi.presentation.recorderbar;

import android.view.ScaleGestureDetector;
import android.view.WindowManager;

import com.privetix.framework.utils.RomUtils;

class ScaleGestureListener implements ScaleGestureDetector.OnScaleGestureListener {
  final RecorderBarController owner;

  ScaleGestureListener(RecorderBarController owner) {
    this.owner = owner;
  }

  @Override
  public boolean onScale(ScaleGestureDetector detector) {
    WindowManager.LayoutParams params =
        (WindowManager.LayoutParams) owner.pipProxyView.getLayoutParams();
    float scale = detector.getScaleFactor();
    float width = owner.scaleStartWidth * scale;
    // Clamps width between a quarter and three quarters of the screen width and recomputes scale,
    // so height follows the same factor. On 1080 px, start 400 at factor 2.5 gives 1000, clamped
    // to 810, scale 2.025.
    if (width > RomUtils.getScreenWidth(owner.context) * 3 / 4) {
      width = RomUtils.getScreenWidth(owner.context) * 3 / 4;
      scale = width / owner.scaleStartWidth;
    }

    if (width < RomUtils.getScreenWidth(owner.context) / 4) {
      width = (float) (RomUtils.getScreenWidth(owner.context) / 4);
      scale = width / owner.scaleStartWidth;
    }

    // Keeps the point under the focus fixed: with focus 100 and scale 2, x becomes start + 100 -
    // 200, one hundred pixels to the left.
    params.x =
        (int) (owner.touchStartX + owner.focusX - owner.focusX * scale);
    params.y =
        (int) (owner.touchDownY + owner.focusY - owner.focusY * scale);

    params.width = (int) (owner.scaleStartWidth * scale);
    params.height = (int) (owner.scaleStartHeight * scale);
    owner.floatHelper.getWindowManager().updateViewLayout(owner.pipProxyView,
        params);
    // Returning false keeps the detector accumulating from the gesture start, so getScaleFactor
    // stays relative to the values saved in onScaleBegin.
    return false;
  }

  @Override
  public boolean onScaleBegin(ScaleGestureDetector detector) {
    WindowManager.LayoutParams params =
        (WindowManager.LayoutParams) owner.pipProxyView.getLayoutParams();
    owner.scaleStartWidth = params.width;
    owner.scaleStartHeight = params.height;
    owner.touchStartX = params.x;
    owner.touchDownY = params.y;
    owner.focusX = detector.getFocusX();
    owner.focusY = detector.getFocusY();
    return true;
  }

  @Override
  public void onScaleEnd(ScaleGestureDetector detector) {}
}
