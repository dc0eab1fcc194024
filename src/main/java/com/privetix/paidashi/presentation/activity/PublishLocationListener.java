/*
 * Location callback for the publish screen. A non-empty location tag is shown in the location view
 * and marks it selected. An empty tag clears the selection and puts back the hint text.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.R;
import com.privetix.paidashi.presentation.location.LbsHandler;

class PublishLocationListener implements LbsHandler.LocationListener {
    final PhotoPublishActivity activity;

    PublishLocationListener(PhotoPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocated(String locTag) {
        if (locTag.length() > 0) {
            activity.lbsView.setSelected(true);
            activity.lbsView.setText(locTag);
        } else {
            activity.lbsView.setSelected(false);
            activity.lbsView.setText(R.string.tips_lbs);
        }
    }
}
