/*
 * Opens the guideline screen whether the dashboard's guide dialog is confirmed or cancelled. Both
 * paths set the static sGuideShown flag, so either choice marks the guide as shown.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.beans.dialog.listener.DialogHost;
import com.privetix.framework.beans.dialog.listener.DialogListenerAdapter;
import com.privetix.paidashi.common.stats.ActivityNavigator;

class GuidelineDialogListener extends DialogListenerAdapter {

    GuidelineDialogListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onYes(DialogHost dialogHost) {
        ActivityNavigator.startActivity(activity, GuidelineActivity.class);
        // The flag is static, so it stays set for every dashboard instance in the process.
        DashboardActivity.sGuideShown = true;
        return super.onYes(dialogHost);
    }

    @Override
    public void onCancel(DialogHost dialogHost) {
        ActivityNavigator.startActivity(activity, GuidelineActivity.class);
        DashboardActivity.sGuideShown = true;
        super.onCancel(dialogHost);
    }

    final DashboardActivity activity;
}
