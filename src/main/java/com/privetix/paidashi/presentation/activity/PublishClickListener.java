/*
 * Click listener that calls the publish activity's publish method; the clicked view is not used.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

class PublishClickListener implements View.OnClickListener {
    final PhotoPublishActivity activity;

    PublishClickListener(PhotoPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.publish();
    }
}
