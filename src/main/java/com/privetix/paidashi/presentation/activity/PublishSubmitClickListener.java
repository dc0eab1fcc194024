/*
 * Click listener whose only action is to call toggleLbs on the publish activity.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

class PublishSubmitClickListener implements View.OnClickListener {
    final PhotoPublishActivity activity;

    PublishSubmitClickListener(PhotoPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleLbs();
    }
}
