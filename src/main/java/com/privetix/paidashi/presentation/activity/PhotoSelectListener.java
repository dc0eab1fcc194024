/*
 * Selection callback for the publish screen. Every check or uncheck of any clip only makes the
 * activity refresh its option view.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashicore.story.domain.mediaclip.PhotoClipVO;

class PhotoSelectListener implements PhotoPublishActivity.OnPhotoCheckedListener {
    final PhotoPublishActivity activity;

    PhotoSelectListener(PhotoPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhotoChecked(PhotoClipVO photoClip, boolean checked) {
        activity.updateOptView();
    }
}
