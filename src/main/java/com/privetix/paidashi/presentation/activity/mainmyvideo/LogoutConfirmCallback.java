/*
 * When the logout dialog is confirmed, it shows the fragment's loading state and dispatches a
 * logout AccountEvent. The result goes to a UserSpaceLoginResultListener built around this
 * callback.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import com.privetix.framework.beans.dialog.listener.DialogHost;
import com.privetix.framework.beans.dialog.listener.DialogListenerAdapter;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.mvc.core.AbsRequest;
import com.privetix.paidashi.application.event.AccountEvent;

class LogoutConfirmCallback extends DialogListenerAdapter {
    final UserSpaceFragment fragment;

    LogoutConfirmCallback(UserSpaceFragment userSpaceFragment) {
        this.fragment = userSpaceFragment;
    }

    @Override
    public boolean onYes(DialogHost host) {
        this.fragment.showLoading((AbsRequest) null);
        MvcEventBus.execute(new AccountEvent("AccountEvent_logout"), new UserSpaceLoginResultListener(this));
        // The return value is whatever the adapter's default onYes gives.
        return super.onYes(host);
    }
}
