package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.beans.dialog.listener.DialogHost;
import com.privetix.framework.beans.dialog.listener.DialogListenerAdapter;
import com.privetix.paidashi.common.stats.ActivityNavigator;
import com.privetix.paidashi.common.stats.PermissionHelper;

class DashboardBackPressCallback extends DialogListenerAdapter {

    final DashboardActivityV2 activity;

    DashboardBackPressCallback(final DashboardActivityV2 dashboard) {
        this.activity = dashboard;
    }

    /**
     * The yes button starts and shows the recorder bar, then returns the default
     * onYes result.
     */
    @Override
    public boolean onYes(DialogHost dialog) {
        ActivityNavigator.startRecorderBar(activity);
        ActivityNavigator.showRecorderBar();
        return super.onYes(dialog);
    }

    @Override
    public boolean onNo(DialogHost dialog) {
        // ensureFloatWindow runs either way; the recorder bar is hidden again only when the
        // float window permission is missing.
        if (PermissionHelper.hasFloatWindowPermission(activity.getContainerActivity())) {
            activity.ensureFloatWindow();
        } else {
            activity.ensureFloatWindow();
            ActivityNavigator.hideRecorderBar();
        }
        return super.onNo(dialog);
    }
}
