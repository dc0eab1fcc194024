/*
 * Listener for a compound button. It ignores which button changed and its new state, and only asks
 * the publish activity to refresh its option view.
 */
package com.privetix.paidashi.presentation.activity;

import android.widget.CompoundButton;

class PublishCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final PhotoPublishActivity activity;

    PublishCheckedListener(PhotoPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.updateOptView();
    }
}
