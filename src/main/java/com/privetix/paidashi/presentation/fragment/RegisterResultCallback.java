/*
 * Handles the server reply to a phone registration. It reaches the fragment through the
 * PhoneRegisterCallback's fragment field and the number through its phone field. The loading
 * indicator is dismissed whatever the outcome. On success it posts a phone_reg_succ statistics
 * event, tells any step listener, and stores the phone in userInfo. On failure it shows a toast
 * built from the reply's result.
 */
package com.privetix.paidashi.presentation.fragment;

import android.os.Bundle;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.mvc.core.Response2;
import com.privetix.framework.mvc.core.ResponseCallback;
import com.privetix.framework.support.ToastUtil;
import com.privetix.framework.utils.ErrorBuilder;
import com.privetix.paidashicore.application.event.StatisticsEvent;

class RegisterResultCallback implements ResponseCallback {

    final PhoneRegisterCallback fragment;

    RegisterResultCallback(PhoneRegisterCallback fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onResponse(Response2 responseReturn) {
        // Done before branching so the loading indicator closes on both success and failure.
        this.fragment.fragment.dismissLoading();
        if (responseReturn.getState().isSuccess()) {
            MvcEventBus.post(new StatisticsEvent("onStatisticsEvent", "phone_reg_succ"));
            // The step listener is optional.
            if (this.fragment.fragment.stepListener != null) {
                this.fragment.fragment.stepListener.onRegisterSuccess();
            }
            // The number registered with is the account's bound phone.
            this.fragment.fragment.userInfo.setMobileMdStr(this.fragment.phone);
            this.fragment.fragment.userInfo.save("phone", this.fragment.phone);
            // Returning here keeps the failure toast below from showing after a success.
            return;
        }
        // Reached only on failure; the result must be a Bundle, because it is cast before
        // ErrorBuilder turns it into the message text.
        ToastUtil.showSuperToastAlt(this.fragment.fragment.context, ErrorBuilder.buildMessage(this.fragment.fragment.getActivity(), (Bundle) responseReturn.getResult()));
    }
}
