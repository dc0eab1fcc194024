package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.presentation.activity.picker.MediaPicker;

class ActivityResultCallback implements MediaPicker.MediaPickerCallback {

    final EditMessageaActivity activity;

    ActivityResultCallback(final EditMessageaActivity activity) {
        this.activity = activity;
    }

    /**
     * Captured and picked images both go through cropping; only the cropped file from
     * onCropComplete is uploaded.
     */
    @Override
    public void onCaptureComplete(final String path) {
        MediaPicker.getInstance().cropImage(activity.getContainerActivity(), path);
    }

    @Override
    public void onPickComplete(final String path) {
        MediaPicker.getInstance().cropImage(activity.getContainerActivity(), path);
    }

    @Override
    public void onCropComplete(final String path) {
        activity.uploadAvatarFromFile(path);
    }

}
