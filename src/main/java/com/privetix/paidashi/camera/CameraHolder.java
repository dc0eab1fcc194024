/*
 * Caches the device's camera list once in a lazily created singleton and records which index faces
 * back and which faces front. The constructor reads every camera's info and then scans it; when
 * several cameras face the same way, the highest index wins, and the current camera starts as the
 * back one. The JPEG rotation code reads the cached infos by index, so any id used there must lie
 * within 0 to count minus 1.
 */
package com.privetix.paidashi.camera;

import android.hardware.Camera;

public class CameraHolder {

    private static CameraHolder instance;
    private int cameraCount = 0;
    private Camera.CameraInfo[] cameraInfos;
    /**
     * Stays -1 when no camera with that facing exists.
     */
    private int backCameraId = -1;
    private int frontCameraId = -1;
    /**
     * Starts as the back camera id, so on a device with only a front camera it stays -1 until
     * setCurrentCameraId is called.
     */
    private int currentCameraId = -1;

    public static CameraHolder getInstance() {
        if (instance == null) {
            instance = new CameraHolder();
        }
        return instance;
    }
    
    private CameraHolder() {
        cameraCount = Camera.getNumberOfCameras();
        cameraInfos = new Camera.CameraInfo[cameraCount];
        for (int i = 0 ; i < cameraCount; i++) {
            cameraInfos[i] = new Camera.CameraInfo();
            Camera.getCameraInfo(i, cameraInfos[i]);
        }
        for (int i = 0 ; i < cameraCount; i++) {
            if(cameraInfos[i].facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                backCameraId = i;
                currentCameraId = backCameraId;
            } else if (cameraInfos[i].facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                frontCameraId = i;
            }
        }
    }

    public int getBackCameraId() {
        return backCameraId;
    }
    public int getFrontCameraId() {
        return frontCameraId;
    }

    public void setCurrentCameraId(int currentCameraId) {
        this.currentCameraId = currentCameraId;
    }

    public int getCurrentCameraId() {
        return currentCameraId;
    }
    public Camera.CameraInfo[] getCameraInfos() {
        return cameraInfos;
    }
    /**
     * Only valid when a back camera exists; with the id at -1 the array index fails. The same
     * holds for getFrontCameraInfo.
     */
    public Camera.CameraInfo getBackCameraInfo() {
        return cameraInfos[backCameraId];
    }
    public Camera.CameraInfo getFrontCameraInfo() {
        return cameraInfos[frontCameraId];
    }
}
