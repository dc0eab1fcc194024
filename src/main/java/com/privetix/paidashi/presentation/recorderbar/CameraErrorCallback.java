/*
 * Handles a camera error for a CameraPreview by releasing the preview's camera, showing a fixed
 * toast on the preview's context, and then posting HIDE_PIP so the picture-in-picture view is
 * hidden.
 */
package com.privetix.paidashi.presentation.recorderbar;

import android.hardware.Camera;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.support.ToastUtil;

class CameraErrorCallback implements Camera.ErrorCallback {
    final CameraPreview preview;

    CameraErrorCallback(CameraPreview preview) {
        this.preview = preview;
    }

    @Override
    public void onError(int error, Camera camera) {
        // The camera is released before anything else, so the toast and the hide event never run
        // while the failed camera is still held.
        this.preview.releaseCamera();
        ToastUtil.showToast(this.preview.getContext(), "请到系统设置允许拍大师使用摄像头或开启悬浮窗");
        MvcEventBus.post(new RecorderBarEventInternal(RecorderBarEventInternal.HIDE_PIP));
    }
}
