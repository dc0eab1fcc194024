package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.beans.dialog.listener.DialogHost;
import com.privetix.framework.beans.dialog.listener.DialogListenerAdapter;

/**
 * Every dialog outcome, whether show, dismiss or cancel, finishes the popup activity.
 */
class PopupPanelCallback extends DialogListenerAdapter {
    final PopupPanelActivity activity;

    PopupPanelCallback(PopupPanelActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean allowShow(DialogHost dialog) {
        // The activity finishes first. The adapter's return value still decides whether the dialog
        // shows.
        activity.finish();
        return super.allowShow(dialog);
    }

    @Override
    public boolean allowDismiss(DialogHost dialog) {
        activity.finish();
        return super.allowDismiss(dialog);
    }

    @Override
    public void onCancel(DialogHost dialog) {
        super.onCancel(dialog);
        activity.finish();
    }
}
