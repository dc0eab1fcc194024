package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.beans.dialog.listener.DialogHost;
import com.privetix.framework.beans.dialog.listener.DialogListenerAdapter;
import com.privetix.paidashi.common.stats.ActivityNavigator;
import com.privetix.paidashi.common.stats.FloatWindowHelper;

class DashboardBackPressCallback extends DialogListenerAdapter {

    final DashboardActivityV2 activity;

    DashboardBackPressCallback(final DashboardActivityV2 dashboard) {
        this.activity = dashboard;
    }

    /**
     * Showing the dialog opens the recorder bar and float window, then returns the default
     * allowShow result.
     */
    @Override
    public boolean allowShow(DialogHost dialog) {
        ActivityNavigator.startRecorderBar(activity);
        FloatWindowHelper.showFloatWindow(activity.getContainerActivity());
        return super.allowShow(dialog);
    }

    @Override
    public boolean allowDismiss(DialogHost dialog) {
        // ensureFloatWindow runs either way; hideFloatWindow is called only when
        // isFloatWindowShowing was false.
        if (FloatWindowHelper.isFloatWindowShowing(activity.getContainerActivity())) {
            activity.ensureFloatWindow();
        } else {
            activity.ensureFloatWindow();
            FloatWindowHelper.hideFloatWindow(activity.getContainerActivity());
        }
        return super.allowDismiss(dialog);
    }
}
