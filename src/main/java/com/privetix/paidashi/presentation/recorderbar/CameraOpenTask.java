/*
 * Opens the camera with id cameraId for the owning CameraPreview, wires its error and one-shot
 * preview callbacks, sets display orientation, preview size and frame rate range, and records the
 * chosen size on the owner. After every setting is applied, PreviewStartTask is posted to the UI
 * thread. If opening or applying parameters throws, a permission toast is shown, a HIDE_PIP
 * request is posted and the task stops.
 */
package com.privetix.paidashi.presentation.recorderbar;

import android.hardware.Camera;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.support.ThreadUtils;
import com.privetix.framework.support.ToastUtil;

class CameraOpenTask implements Runnable {
  final CameraPreview owner;
  final int cameraId;

  CameraOpenTask(CameraPreview owner, int cameraId) {
    this.owner = owner;
    this.cameraId = cameraId;
  }

  @Override
  public void run() {
    try {
      // If Camera.open throws, the assignment never happens, so owner.camera keeps whatever it
      // held before.
      owner.camera = Camera.open(cameraId);
    } catch (Exception e) {
      e.printStackTrace();
      ToastUtil.showToast(owner.getContext(), "请到系统设置允许拍大师使用摄像头或开启悬浮窗");
      MvcEventBus.post(
          new RecorderBarEventInternal(RecorderBarEventInternal.HIDE_PIP));
      return;
    }

    owner.camera.setErrorCallback(owner.errorCallback);
    owner.camera.setOneShotPreviewCallback(new PreviewFrameCallback(this));
    CameraPreview.setCameraDisplayOrientation(owner.getContext(), cameraId, owner.camera);
    Camera.Parameters parameters = owner.camera.getParameters();
    Camera.Size size = owner.choosePreviewSize(parameters);
    // With no size chosen, the camera's current preview size is kept, so previewSizeWidth and
    // previewSizeHeight still match what the camera will deliver.
    if (size == null) {
      size = parameters.getPreviewSize();
    } else {
      parameters.setPreviewSize(size.width, size.height);
    }

    int[] range = owner.chooseFpsRange(parameters);
    // A null range leaves the camera's default fps range untouched.
    if (range != null) {
      parameters.setPreviewFpsRange(range[0], range[1]);
    }

    owner.previewSizeWidth = size.width;
    owner.previewSizeHeight = size.height;

    // The camera may reject the combined parameters. The opened camera is then released and
    // cleared, so no half-configured camera is left on the owner.
    try {
      owner.camera.setParameters(parameters);
    } catch (Exception e) {
      e.printStackTrace();
      owner.camera.release();
      owner.camera = null;
      ToastUtil.showToast(owner.getContext(), "请到系统设置允许拍大师使用摄像头或开启悬浮窗");
      MvcEventBus.post(
          new RecorderBarEventInternal(RecorderBarEventInternal.HIDE_PIP));
      return;
    }

    // Reached only when open and setParameters both succeeded.
    ThreadUtils.runOnUiThread(new PreviewStartTask(this));
  }
}
