/*
 * Click listener that closes the head video preview by finishing its activity, whatever view was
 * tapped.
 */
package com.privetix.paidashi.presentation.activity;

class PreviewHeadVideoCloseClick implements android.view.View.OnClickListener {
    final com.privetix.paidashi.presentation.activity.PreviewHeadVideoActivity activity;

    PreviewHeadVideoCloseClick(com.privetix.paidashi.presentation.activity.PreviewHeadVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
        this.activity.finish();
    }
}
