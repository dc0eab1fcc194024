/*
 * Answers the get-verify-code account event. On success it asks the fragment to send the code to
 * the stored phone. On a failed state it shows the built error and re-enables the send button.
 */
package com.privetix.paidashi.presentation.fragment;

import android.os.Bundle;

import com.privetix.framework.error.ErrorBuilder;
import com.privetix.framework.mvc.core.Response2;
import com.privetix.framework.mvc.core.ResponseCallback;
import com.privetix.framework.support.ToastUtil;

class PhoneRegisterVerifyResultCallback implements ResponseCallback {
    final PhoneRegisterVerifyCallback verifyCallback;

    PhoneRegisterVerifyResultCallback(PhoneRegisterVerifyCallback verifyCallback) {
        this.verifyCallback = verifyCallback;
    }

    @Override
    public void onResponse(Response2 response) {
        if (response.getState().isSuccess()) {
            // The number is free: the code is sent, and its answer starts the resend countdown.
            verifyCallback.fragment.sendVerifyCode(verifyCallback.phone);
        } else if (response.getState().isFailed()) {
            Bundle bundle = (Bundle) response.getResult();
            ToastUtil.showSuperToastAlt(verifyCallback.fragment.context, ErrorBuilder.build(verifyCallback.fragment.getActivity(), bundle));
            verifyCallback.fragment.sendCodeButton.setEnabled(true);
        }
    }
}
