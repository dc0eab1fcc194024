/*
 * Click listener that forwards a tap to the preview activity's onRotateClicked; the clicked view
 * itself is not used.
 */
package com.privetix.paidashi.presentation.activity;

class PhotoPreviewSecondClick implements android.view.View.OnClickListener{
    final com.privetix.paidashi.presentation.activity.PhotoPreviewActivityV3 activity;

    PhotoPreviewSecondClick(com.privetix.paidashi.presentation.activity.PhotoPreviewActivityV3 activity)    {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view){
        this.activity.onRotateClicked();
    }
}
