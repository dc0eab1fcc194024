/*
 * Click listener whose only job is to call toggleBars on the preview activity, whatever view it is
 * attached to.
 */
package com.privetix.paidashi.presentation.activity;

class PhotoPreviewRefreshClick implements android.view.View.OnClickListener{
    final com.privetix.paidashi.presentation.activity.PhotoPreviewActivityV3 activity;

    PhotoPreviewRefreshClick(com.privetix.paidashi.presentation.activity.PhotoPreviewActivityV3 activity)    {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view)
    {
        this.activity.toggleBars();
    }
}
