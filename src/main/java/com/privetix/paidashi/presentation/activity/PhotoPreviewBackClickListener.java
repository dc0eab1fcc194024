/*
 * Click handler that calls confirmDelete on the owning photo preview activity for every tap,
 * ignoring the clicked view.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

class PhotoPreviewBackClickListener implements View.OnClickListener {
    final PhotoPreviewActivityV3 owner;

    PhotoPreviewBackClickListener(PhotoPreviewActivityV3 activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View view) {
        this.owner.confirmDelete();
    }
}
