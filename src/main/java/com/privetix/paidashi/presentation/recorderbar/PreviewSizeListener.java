/*
 * Connects a CameraPreview's callbacks to the RecorderBarController's floating pip view. On
 * preview reset it makes the pip proxy view visible and switches the big bar into pip mode. On a
 * texture size change it resizes the proxy view's window to the new width and height.
 */
package com.privetix.paidashi.presentation.recorderbar;

import android.view.View;
import android.view.WindowManager;

class PreviewSizeListener implements CameraPreview.PreviewCallback {
    final RecorderBarController controller;

    PreviewSizeListener(RecorderBarController controller) {
        this.controller = controller;
    }

    @Override
    public void onPreviewReset() {
        // Does nothing until the controller has created its pip proxy view.
        if (this.controller.pipProxyView != null) {
            this.controller.pipProxyView.setVisibility(View.VISIBLE);
            this.controller.bigView.setPipMode(true);
        }
    }

    @Override
    public void onTextureSizeChanged(int width, int height) {
        // updateViewLayout is used only once the float view exists, because the WindowManager
        // throws for views that were never added to it.
        if (this.controller.floatHelper.getFloatView() != null) {
            WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) this.controller.pipProxyView.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            this.controller.floatHelper.getWindowManager().updateViewLayout(this.controller.pipProxyView, layoutParams);
        }
    }
}
