/*
 * Receives ScreenShotCapturer results for a CapturePhotoCommand and turns them into the command's
 * outcome. onStart announces the capture, onImageSaved registers the file as a photo clip with the
 * current rotation, and a missing file or failed clip falls into onError, which fails the command
 * and posts the capture error event.
 */
package com.privetix.paidashicore.recorder.application.command;

import android.util.Log;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.utils.FileUtils;
import com.privetix.paidashicore.recorder.application.event.CapturePhotoCallBackEvent;
import com.privetix.paidashicore.recorder.lollipop.ScreenShotCapturer;
import com.privetix.paidashicore.story.datacenter.StoryAssetCenter;

class CapturePhotoListener implements ScreenShotCapturer.ScreenShotListener{
    final CapturePhotoCommand owner;


    @Override

    public void onStart() {
        Log.i("CapturePhotoCommand", "captrue onStart");
        MvcEventBus.post(new CapturePhotoCallBackEvent("1", 0));
    }

    @Override

    public void onImageSaved(String photoSavePath) {

        Log.i("CapturePhotoCommand", "captrue onSuccess:" + photoSavePath);
        // The saved path is checked on disk before a clip is made; both failure branches pass an
        // empty message, so the log carries no detail.
        if (FileUtils.exists(photoSavePath)) {
            boolean createSuccess = StoryAssetCenter.getInstance().createPhotoClip(photoSavePath, 0, owner.captureConfig.getRotationDegrees());
            if (createSuccess) {
                owner.succeedWith(photoSavePath);
            } else {
                onError("");
            }
        } else {
            onError("");
        }
    }

    @Override

    public void onError(String msg) {
        Log.i("CapturePhotoCommand", "captrue onFail:" + msg);
        owner.fail();
        MvcEventBus.post(new CapturePhotoCallBackEvent("CapturePhotoCallBackEvent_captureError", 0));
    }

    CapturePhotoListener(final CapturePhotoCommand owner) {
        this.owner = owner;
    }
}
