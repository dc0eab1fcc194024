/*
 * Handles the editor finishing its initialization by queuing texture setup on the editor
 * singleton, then logging the init result code.
 */
package com.privetix.paidashi.presentation.activity;

import android.util.Log;

import com.privetix.meditor.EditorManager;

class CameraInitCallback implements EditorManager.InitListener {

    final CameraActvity cameraActivity;
    final int index;

    CameraInitCallback(CameraActvity cameraActivity, int index) {
        this.cameraActivity = cameraActivity;
        this.index = index;
    }

    @Override
    public void onInit(int result) {
        // The queued task is built from this callback, so it carries cameraActivity and index with
        // it.
        EditorManager.getInstance().queueRunnable(new TextureSetupTask(this));
        Log.d(CameraActvity.TAG, "Init Completed + arg1 = " + result);
    }

}
