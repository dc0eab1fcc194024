/*
 * Click listener for pages of the preview pager: any tap on a page toggles the preview activity's
 * bars, reached through the adapter's activity.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

class PhotoPreviewClickListener implements View.OnClickListener {
    final PhotoPreviewActivityV3.PhotoPagerAdapter parent;

    PhotoPreviewClickListener(PhotoPreviewActivityV3.PhotoPagerAdapter parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.toggleBars();
    }
}
