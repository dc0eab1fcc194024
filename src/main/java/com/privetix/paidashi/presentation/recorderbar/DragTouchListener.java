/*
 * Touch handler that drags the floating preview window, giving every event to the controller's
 * scale detector first. A press stores in controller fields the finger's offset from the window's
 * layout origin. Each move places the window at the raw position minus that offset, clamps it and
 * pushes the params to the window manager.
 */
package com.privetix.paidashi.presentation.recorderbar;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

/**
 * 拖拽悬浮预览窗口的 touch 事件监听，多指触摸后不再拖动
 */
class DragTouchListener implements View.OnTouchListener {
  final RecorderBarController controller;

  DragTouchListener(RecorderBarController controller) {
    this.controller = controller;
  }

  @Override public boolean onTouch(View view, MotionEvent event) {
    controller.scaleDetector.onTouchEvent(event);
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        controller.multiTouch = false;
        WindowManager.LayoutParams layoutParams =
            (WindowManager.LayoutParams) controller.pipProxyView.getLayoutParams();
        // Example: a window at x=100 pressed at raw x=130 stores touchStartX=30, so a later move
        // to raw x=180 asks for x=150 before clamping.
        controller.touchStartX = (int) event.getRawX() - layoutParams.x;
        controller.touchStartY = (int) event.getRawY() - layoutParams.y;
        break;
      case MotionEvent.ACTION_MOVE:
        // multiTouch turns true on a second finger and resets only on the next ACTION_DOWN.
        if (!controller.multiTouch) {
          layoutParams =
              (WindowManager.LayoutParams) controller.pipProxyView.getLayoutParams();
          float x = event.getRawX() - controller.touchStartX;
          float y = event.getRawY() - controller.touchStartY;
          controller.clampLayoutParams(layoutParams, x, y);
          controller.floatHelper.getWindowManager()
              .updateViewLayout(controller.pipProxyView, layoutParams);
        }
        break;
      case MotionEvent.ACTION_POINTER_DOWN:
        controller.multiTouch = true;
        break;
      default:
    }
    // Returning true consumes the press, so the rest of the gesture keeps arriving here.
    return true;
  }
}
