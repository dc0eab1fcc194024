/*
 * Handles the answer to the email register step. On success it fires the email register account
 * event with the form bundle and chains an EmailRegisterStatisticsCallback. On failure it hides
 * the loading indicator and shows the error built from the result bundle.
 */
package com.privetix.paidashi.presentation.fragment;

import android.os.Bundle;

import com.privetix.framework.error.ErrorBuilder;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.mvc.core.Response2;
import com.privetix.framework.mvc.core.ResponseCallback;
import com.privetix.framework.support.ToastUtil;
import com.privetix.paidashi.application.event.AccountEvent;

class EmailRegisterCallback implements ResponseCallback {
    final EmailRegisterFragment fragment;
    final Bundle bundle;

    EmailRegisterCallback(EmailRegisterFragment fragment, Bundle bundle) {
        this.fragment = fragment;
        this.bundle = bundle;
    }

    @Override
    public void onResponse(Response2 response) {
        if (response.getState().isSuccess()) {
            MvcEventBus.execute(new AccountEvent("AccountEvent_register_email", bundle), new EmailRegisterStatisticsCallback(this));
        } else {
            // Loading is dismissed here only on failure. On success
            // EmailRegisterStatisticsCallback dismisses it when the chained event answers.
            fragment.dismissLoading2();
            ToastUtil.showSuperToastAlt(fragment.getActivity(), ErrorBuilder.build(fragment.getActivity(), (Bundle) response.getResult()));
        }
    }
}
