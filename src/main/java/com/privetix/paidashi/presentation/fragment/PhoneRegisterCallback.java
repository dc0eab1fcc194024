/*
 * Handles the answer to the phone register request. On success it fires the phone register account
 * event with the form bundle and chains a RegisterResultCallback. On failure it hides the loading
 * indicator and shows the error built from the result bundle.
 */
package com.privetix.paidashi.presentation.fragment;

import android.os.Bundle;

import com.privetix.framework.error.ErrorBuilder;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.mvc.core.Response2;
import com.privetix.framework.mvc.core.ResponseCallback;
import com.privetix.framework.support.ToastUtil;
import com.privetix.paidashi.application.event.AccountEvent;

class PhoneRegisterCallback implements ResponseCallback {
    final PhoneRegisterFragment fragment;
    final Bundle bundle;
    final String phone;

    PhoneRegisterCallback(PhoneRegisterFragment fragment, Bundle bundle, String phone) {
        this.fragment = fragment;
        this.bundle = bundle;
        this.phone = phone;
    }

    @Override
    public void onResponse(Response2 response) {
        if (response.getState().isSuccess()) {
            MvcEventBus.execute(new AccountEvent("AccountEvent_register_phone", bundle), new RegisterResultCallback(this));
        } else {
            // Loading is dismissed only on this failure path. The success path leaves it to
            // whatever handles the chained account event.
            fragment.dismissLoading();
            ToastUtil.showSuperToastAlt(fragment.context, ErrorBuilder.build(fragment.getActivity(), (Bundle) response.getResult()));
        }
    }
}
