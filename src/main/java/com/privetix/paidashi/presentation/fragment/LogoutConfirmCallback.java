/*
 * Dialog callback for the logout confirmation. Confirming posts a logout AccountEvent on the MVC
 * event bus, then returns whatever the adapter's default onYes returns.
 */
package com.privetix.paidashi.presentation.fragment;

import com.privetix.framework.beans.dialog.listener.DialogHost;
import com.privetix.framework.beans.dialog.listener.DialogListenerAdapter;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashi.application.event.AccountEvent;

// 退出登录确认对话框回调
class LogoutConfirmCallback extends DialogListenerAdapter {

    final BackClickListener outer;

    LogoutConfirmCallback(BackClickListener outer) {
        this.outer = outer;
    }

    @Override
    public boolean onYes(DialogHost host) {
        MvcEventBus.post(new AccountEvent("AccountEvent_logout"));
        return super.onYes(host);
    }
}
