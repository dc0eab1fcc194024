/*
 * Lazily created singleton that queries the device's cameras once and caches each CameraInfo along
 * with the back and front camera ids. The current camera id starts as the back camera and changes
 * only through setCurrentCameraId. Nothing here opens a camera.
 */
package com.privetix.paidashi.conv;

import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;

/**
 * 相机管理类
 */
@SuppressWarnings("deprecation")
public class CameraHolder {
    /**
     * Created on the first instance() call and kept for the life of the process.
     */
    private static CameraHolder sHolder = null;
    private CameraInfo[] mInfo = null;
    private int mNumberOfCameras = 0;
    /**
     * All three ids stay -1 when no camera with that facing exists.
     */
    private int mBackCameraId = -1;
    private int mFrontCameraId = -1;
    private int mCurrentCameraId = -1;

    private CameraHolder() {
        // 获取摄像头数量
        mNumberOfCameras = Camera.getNumberOfCameras();

        // 请求摄像头信息
        mInfo = new CameraInfo[mNumberOfCameras];
        for (int i = 0; i < mNumberOfCameras; i++) {
            mInfo[i] = new CameraInfo();
            Camera.getCameraInfo(i, mInfo[i]);
        }

        // 保存所有摄像头ID号
        for (int i = 0; i < mNumberOfCameras; i++) {
            // When several cameras face the same way, the last index wins; for example, back
            // cameras at 0 and 2 leave the id at 2.
            if (mInfo[i].facing == CameraInfo.CAMERA_FACING_BACK) {
                mBackCameraId = i;
                mCurrentCameraId = i;
            } else if (mInfo[i].facing == CameraInfo.CAMERA_FACING_FRONT) {
                mFrontCameraId = i;
            }
        }
    }

    /**
     * The hardware is queried only on the first call, so later calls return the cached lists
     * unchanged.
     */
    public static CameraHolder instance() {
        if (sHolder == null) {
            sHolder = new CameraHolder();
        }
        return sHolder;
    }

    public int getBackCameraId() {
        return mBackCameraId;
    }

    public int getFrontCameraId() {
        return mFrontCameraId;
    }

    public void setCurrentCameraId(int id) {
        // No range check is made; the id is stored as given.
        mCurrentCameraId = id;
    }

    public int getCurrentCameraId() {
        return mCurrentCameraId;
    }

    /**
     * Returns the cached array itself, indexed by camera id.
     */
    public CameraInfo[] getCameraInfo() {
        return mInfo;
    }

    public CameraInfo getBackCameraInfo() {
        // Needs a back camera: with id -1 this access throws ArrayIndexOutOfBoundsException.
        return mInfo[mBackCameraId];
    }

    public CameraInfo getFrontCameraInfo() {
        // Needs a front camera for the same reason; an id of -1 throws.
        return mInfo[mFrontCameraId];
    }
}
