package com.privetix.paidashi.presentation.recorderbar;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.support.ToastUtil;

/**
 * Binds the camera to host.preview's surface holder and sizes the layout from the view before
 * starting preview, then enables the lock.
 */
class PreviewStartTask implements Runnable {
    final CameraOpenTask host;

    PreviewStartTask(CameraOpenTask task) {
        host = task;
    }

    @Override
    public void run() {
        try {
            host.preview.camera.setPreviewDisplay(host.preview.holder);
            host.preview.updateLayout(host.preview.view.getWidth(), host.preview.view.getHeight());
            host.preview.camera.startPreview();
            host.preview.lock.enable();
        } catch (Exception e) {
            // Any failure here shows a toast and posts HIDE_PIP.
            e.printStackTrace();
            ToastUtil.showToast(host.preview.getContext(), "请到系统设置允许拍大师使用摄像头或开启悬浮窗");
            MvcEventBus.post(new RecorderBarEventInternal(RecorderBarEventInternal.HIDE_PIP));
        }
    }
}
