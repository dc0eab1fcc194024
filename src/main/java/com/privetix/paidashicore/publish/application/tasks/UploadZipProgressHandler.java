/*
 * Maps the zip upload percent into the first 1/getTotal() of the task's progress and only lets
 * progress rise.
 */
package com.privetix.paidashicore.publish.application.tasks;

import android.util.Log;

import com.qiniu.android.storage.UpProgressHandler;

class UploadZipProgressHandler implements UpProgressHandler {
    final UploadVideoTask uploadTask;

    UploadZipProgressHandler(UploadVideoTask uploadVideoTask) {
        this.uploadTask = uploadVideoTask;
    }

    @Override
    public void progress(final String key, final double percent) {
        Log.d("@@@@", "qiniu upload zip progress:--------------------  " + percent);
        // With getTotal() 5, a percent of 1 gives 20 and 0.5 gives 10; values of 100 or more are
        // dropped.
        int p = (int) ((percent / 1) / uploadTask.getTotal() * 100);
        // 进度在之前的基础上进行加载
        if (p > uploadTask.progress && p < 100) {
            uploadTask.setProgress(p);
        }
    }
}
