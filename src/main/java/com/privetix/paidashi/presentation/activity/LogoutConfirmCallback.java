package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.beans.dialog.listener.DialogHost;
import com.privetix.framework.beans.dialog.listener.DialogListenerAdapter;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashi.application.event.AccountEvent;

class LogoutConfirmCallback extends DialogListenerAdapter {
    final WebViewBackClickListener parentListener;

    LogoutConfirmCallback(WebViewBackClickListener listener) {
        this.parentListener = listener;
    }

    @Override
    public boolean onYes(DialogHost dialog) {
        // Closing the activity and posting the logout event both happen in onYes, before the
        // superclass result is returned.
        this.parentListener.webViewActivity.finish();
        MvcEventBus.post(new AccountEvent("AccountEvent_logout"));
        return super.onYes(dialog);
    }
}
