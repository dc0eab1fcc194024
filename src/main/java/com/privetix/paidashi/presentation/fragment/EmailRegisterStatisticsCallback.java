package com.privetix.paidashi.presentation.fragment;

import android.os.Bundle;

import com.privetix.framework.error.ErrorBuilder;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.mvc.core.Response2;
import com.privetix.framework.mvc.core.ResponseCallback;
import com.privetix.framework.support.ToastUtil;
import com.privetix.paidashicore.application.event.StatisticsEvent;

/**
 * Second step of email registration, run after the register event completes.
 */
class EmailRegisterStatisticsCallback implements ResponseCallback {
    final EmailRegisterCallback callback;

    EmailRegisterStatisticsCallback(EmailRegisterCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Response2 response) {
        // This runs first, so the loading view closes on both success and failure.
        callback.fragment.dismissLoading2();
        if (response.getState().isSuccess()) {
            // The statistics event is sent only on success, and before the listener is told.
            MvcEventBus.post(new StatisticsEvent("onStatisticsEvent", "email_regisiter_succ"));
            // With no listener set, success only records the statistics event. The activity's
            // onFailure closes the screen with RESULT_OK; its onSuccess is the link to the phone form.
            if (callback.fragment.listener != null) {
                callback.fragment.listener.onFailure();
            }
        } else {
            ToastUtil.showSuperToastAlt(callback.fragment.getActivity(), ErrorBuilder.build(callback.fragment.getActivity(), (Bundle) response.getResult()));
        }
    }
}
