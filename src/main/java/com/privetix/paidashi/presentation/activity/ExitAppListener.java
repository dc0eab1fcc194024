/*
 * Handles the confirm button of an exit dialog by broadcasting an app-exit event on the MVC event
 * bus.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.beans.dialog.listener.DialogHost;
import com.privetix.framework.beans.dialog.listener.DialogListenerAdapter;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashi.application.event.AppEvent;

class ExitAppListener extends DialogListenerAdapter {

    final SettingActivity activity;

    ExitAppListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onYes(DialogHost dialog) {
        MvcEventBus.post(new AppEvent("AppEvent_exit"));
        // The event is posted before the adapter's default handling, and the adapter's return
        // value is passed through unchanged.
        return super.onYes(dialog);
    }
}
