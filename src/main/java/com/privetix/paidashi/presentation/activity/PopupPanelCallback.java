package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.beans.dialog.listener.DialogHost;
import com.privetix.framework.beans.dialog.listener.DialogListenerAdapter;

/**
 * Every dialog outcome, whether yes, no or cancel, finishes the popup activity.
 */
class PopupPanelCallback extends DialogListenerAdapter {
    final PopupPanelActivity activity;

    PopupPanelCallback(PopupPanelActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onYes(DialogHost dialog) {
        // The activity finishes first. The adapter's return value still decides whether the dialog
        // closes.
        activity.finish();
        return super.onYes(dialog);
    }

    @Override
    public boolean onNo(DialogHost dialog) {
        activity.finish();
        return super.onNo(dialog);
    }

    @Override
    public void onCancel(DialogHost dialog) {
        super.onCancel(dialog);
        activity.finish();
    }
}
