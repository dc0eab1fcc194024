/*
 * Click handler that calls shareCurrentPhoto on the owning photo preview activity for every tap,
 * ignoring the clicked view.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

class PhotoPreviewNextClickListener implements View.OnClickListener {
    final PhotoPreviewActivityV3 owner;

    PhotoPreviewNextClickListener(PhotoPreviewActivityV3 activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View view) {
        this.owner.shareCurrentPhoto();
    }
}
