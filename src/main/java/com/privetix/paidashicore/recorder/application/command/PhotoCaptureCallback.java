package com.privetix.paidashicore.recorder.application.command;

import android.util.Log;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.utils.FileUtils;
import com.privetix.paidashi.media.AsyncWorker;
import com.privetix.paidashicore.recorder.application.event.CapturePhotoCallBackEvent;
import com.privetix.paidashicore.story.datacenter.StoryAssetCenter;

/**
 * 非lollopop
 * @see CapturePhotoCommand
 */
class PhotoCaptureCallback implements AsyncWorker.Callback2 {
    /**
     * Completion callback for the root or shell capture path, bound to the file path chosen by the
     * command.
     */
    final CapturePhotoCommand owner;
    final String photoPath;

    PhotoCaptureCallback(final CapturePhotoCommand owner, final String photoPath) {
        this.owner = owner;
        this.photoPath = photoPath;
    }

    @Override
    public void onSuccess() {
        // A photo clip is created only when the file exists. A missing file or a failed clip goes
        // through onFailure, which fails the command and posts the capture error event.
        if (FileUtils.exists(photoPath)) {
            boolean createSuccess = StoryAssetCenter.getInstance().createPhotoClip(photoPath, 0, owner.captureConfig.getRotationDegrees());
            if (createSuccess) {
                owner.succeedWith(photoPath);
            } else {
                onFailure();
            }
            Log.d("@@@@", "capturePhotoOnNeedRootOrShell  end=" + System.currentTimeMillis() / 1000);
        } else {
            onFailure();
        }
    }

    @Override
    public void onFailure() {
        owner.fail();
        MvcEventBus.post(new CapturePhotoCallBackEvent("CapturePhotoCallBackEvent_captureError", 0));
    }
}
