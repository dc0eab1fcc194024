/*
 * Click listener that forwards any tap to the preview activity's onPublishClick, whatever view was
 * clicked.
 */
package com.privetix.paidashi.presentation.activity;

class PhotoPreviewFirstClick implements android.view.View.OnClickListener{
    final com.privetix.paidashi.presentation.activity.PhotoPreviewActivityV3 activity;

    PhotoPreviewFirstClick(com.privetix.paidashi.presentation.activity.PhotoPreviewActivityV3 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view)
    {
        this.activity.onPublishClick();
    }
}
