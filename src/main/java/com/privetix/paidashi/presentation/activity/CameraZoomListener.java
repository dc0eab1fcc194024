/*
 * Turns gestures on the camera preview into zoom and focus calls on the activity's recorder. Each
 * down, each move and each applied zoom restarts the hide timer. onZoomBegin stores the base that
 * onZoom offsets by the pinch scale, onZoomEnd autofocuses, and onUp focuses at the touch point.
 */
package com.privetix.paidashi.presentation.activity;

class CameraZoomListener extends com.privetix.framework.support.ZoomTouchHelper.ZoomListenerAdapter {
    final com.privetix.paidashi.presentation.activity.CameraActvity activity;
    /**
     * Zoom level at pinch start plus one, set in onZoomBegin and read by every later onZoom of
     * that gesture.
     */
    float zoomBase;

    CameraZoomListener(com.privetix.paidashi.presentation.activity.CameraActvity actvity) {
        super();
        this.activity = actvity;
    }

    @Override
    public void onDown(int x, int y) {
        this.activity.startHideTimer();
    }

    @Override
    public void onMove(int x, int y) {
        this.activity.startHideTimer();
    }

    @Override
    public float onZoomBegin(int x, int y) {
        this.zoomBase = (float) (this.activity.cameraRecorder.getZoomLevel() + 1);
        return 1.0f;
    }

    @Override
    public void onZoom(float scale, int focusX, int focusY) {
        // With no positive maximum zoom the pinch changes nothing, not even the hide timer.
        if (this.activity.cameraRecorder.getMaxZoom() > 0) {
            // 40 zoom steps per unit of pinch scale, relative to the zoom at gesture start
            int zoomIndex = (int) ((scale - 1.0f) * 40.0f + this.zoomBase) - 1;
            // Example: start level 4 gives base 5; scale 1.5 yields (int)(20 + 5) - 1 = 24, while
            // scale 0.8 yields (int)(-8 + 5) - 1 = -4, clamped to 0 here.
            if (zoomIndex < 0) {
                zoomIndex = 0;
            }
            this.activity.cameraRecorder.setZoom(zoomIndex);
            this.activity.startHideTimer();
        }
    }

    @Override
    public void onZoomEnd(float scale, int focusX, int focusY) {
        this.activity.cameraRecorder.autoFocus();
    }

    @Override
    public void onUp(int x, int y) {
        try {
            // The camera comes from the MECamera singleton; autofocus runs only when focusAt
            // returns false, and any exception is printed and reported through showMessage.
            if (!this.activity.focusAt(x, y, com.privetix.meditor.camera.MECamera.getInstance().mCamera.getCamera())) {
                this.activity.cameraRecorder.autoFocus();
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.activity.showMessage("录像出现异常");
        }
    }
}
