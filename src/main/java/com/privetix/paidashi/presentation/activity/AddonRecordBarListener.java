/*
 * Dialog listener whose confirm button makes the owning record-bar activity route on and finish.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.beans.dialog.listener.DialogHost;
import com.privetix.framework.beans.dialog.listener.DialogListenerAdapter;

class AddonRecordBarListener extends DialogListenerAdapter {

    AddonRecordBarListener(AddonStartRecordBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onYes(DialogHost dialogHost) {
        // Routing runs before the adapter's own onYes, and that call's return value is passed back
        // unchanged.
        activity.routeAndFinish();
        return super.onYes(dialogHost);
    }

    final AddonStartRecordBarActivity activity;
}
