/*
 * Maps the video upload percent into the task's progress band, which starts after an initial share
 * of 1/getTotal().
 */
package com.privetix.paidashicore.publish.application.tasks;

import android.util.Log;

import com.qiniu.android.storage.UpProgressHandler;

class UploadVideoProgressHandler implements UpProgressHandler {
    final UploadVideoTask uploadTask;

    UploadVideoProgressHandler(UploadVideoTask uploadVideoTask) {
        this.uploadTask = uploadVideoTask;
    }

    @Override
    public void progress(final String key, final double percent) {
        Log.d("@@@@", "qiniu upload video progress:--------------------  " + percent);
        // With getTotal() 5 and percent 0.5, p is (0.2 + 0.3) * 100 = 50. Progress only rises and
        // never reaches 100 from here.
        int p = (int) (((1.0F / uploadTask.getTotal() + (3.0F / uploadTask.getTotal()) * percent)) * 100);

        // 进度在之前的基础上进行加载
        if (p > uploadTask.progress && p < 100) {
            uploadTask.setProgress(p);
        }
    }
}
