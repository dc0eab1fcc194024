/*
 * First step of getting a code. On success it disables the send button and fires the
 * get-verify-code account event for the phone, chaining PhoneRegisterVerifyResultCallback. On
 * failure it toasts the result.
 */
package com.privetix.paidashi.presentation.fragment;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.mvc.core.Response2;
import com.privetix.framework.mvc.core.ResponseCallback;
import com.privetix.framework.support.ToastUtil;
import com.privetix.paidashi.application.event.AccountEvent;

class PhoneRegisterVerifyCallback implements ResponseCallback {
    final PhoneRegisterFragment fragment;
    final String phone;

    PhoneRegisterVerifyCallback(PhoneRegisterFragment fragment, String phone) {
        this.fragment = fragment;
        this.phone = phone;
    }

    @Override
    public void onResponse(Response2 response) {
        if (response.getState().isSuccess()) {
            // Disabling here blocks repeat taps while the chained event runs.
            // PhoneRegisterVerifyResultCallback turns the button back on if that step fails.
            fragment.sendCodeButton.setEnabled(false);
            MvcEventBus.execute(new AccountEvent("AccountEvent_getVerifyCode", phone), new PhoneRegisterVerifyResultCallback(this));
        } else {
            ToastUtil.showSuperToastAlt(fragment.getActivity(), (String) response.getResult());
        }
    }
}
