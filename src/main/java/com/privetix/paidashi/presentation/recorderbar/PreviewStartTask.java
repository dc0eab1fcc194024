package com.privetix.paidashi.presentation.recorderbar;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.support.ToastUtil;

/**
 * Binds the camera to the preview's surface holder and sizes the texture from the view before
 * starting preview, then enables the orientation listener.
 */
class PreviewStartTask implements Runnable {
    final CameraOpenTask host;

    PreviewStartTask(CameraOpenTask task) {
        host = task;
    }

    @Override
    public void run() {
        try {
            host.owner.camera.setPreviewDisplay(host.owner.surfaceHolder);
            host.owner.updateTextureMatrix(host.owner.surfaceView.getWidth(), host.owner.surfaceView.getHeight());
            host.owner.camera.startPreview();
            host.owner.orientationListener.enable();
        } catch (Exception e) {
            // Any failure here shows a toast and posts HIDE_PIP.
            e.printStackTrace();
            ToastUtil.showToast(host.owner.getContext(), "请到系统设置允许拍大师使用摄像头或开启悬浮窗");
            MvcEventBus.post(new RecorderBarEventInternal(RecorderBarEventInternal.HIDE_PIP));
        }
    }
}
