package com.privetix.paidashi.presentation.activity;

import android.os.Bundle;

import com.privetix.framework.mvc.core.Response2;
import com.privetix.framework.mvc.core.ResponseCallback;
import com.privetix.framework.support.ToastUtil;
import com.privetix.framework.utils.ErrorBuilder;

/**
 * Result of the password login request. Progress updates are skipped; loading is hidden once the request ends; success is handled by
 * the AccountEvent_loginSuccess event, a failure shows the error that the handler gave.
 */
class LoginResultListener implements ResponseCallback {
    final LoginActivity activity;

    LoginResultListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Response2 response) {
        if (response.getState().isRunning()) {
            return;
        }
        activity.dismissLoading();
        if (response.getState().isFailed()) {
            ToastUtil.showSuperToastAlt(activity.appContext, ErrorBuilder.buildMessage(activity, (Bundle) response.getResult()));
        }
    }
}
