/*
 * Handles confirmation of logout from the web view screen. It finishes the activity reached
 * through the title bar listener, then broadcasts an account logout event.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.beans.dialog.listener.DialogHost;
import com.privetix.framework.beans.dialog.listener.DialogListenerAdapter;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashi.application.event.AccountEvent;

class LogoutExitListener extends DialogListenerAdapter {

    final TitleBarBackListener titleBarListener;

    LogoutExitListener(TitleBarBackListener titleBarListener) {
        this.titleBarListener = titleBarListener;
    }

    @Override
    public boolean onYes(DialogHost dialog) {
        // The activity is finished before the logout event is posted, and the adapter's own result
        // is returned unchanged.
        titleBarListener.activity.finish();
        MvcEventBus.post(new AccountEvent("AccountEvent_logout"));
        return super.onYes(dialog);
    }
}
