/*
 * Handles a send-code answer. On success it shows a toast, greys the send button and starts the
 * countdown. On failure it shows the built error and re-enables the button.
 */
package com.privetix.paidashi.presentation.fragment;

import android.os.Bundle;

import com.privetix.framework.error.ErrorBuilder;
import com.privetix.framework.mvc.core.Response2;
import com.privetix.framework.mvc.core.ResponseCallback;
import com.privetix.framework.support.ToastUtil;
import com.privetix.paidashi.R;

class PhoneRegisterSendCodeCallback implements ResponseCallback {
    final PhoneRegisterFragment fragment;

    PhoneRegisterSendCodeCallback(PhoneRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Response2 response) {
        if (response.getState().isSuccess()) {
            ToastUtil.showSuperToast(fragment.context, "短信已经发送");
            // The colour change needs getResources(), which a detached fragment cannot give, so it
            // is guarded by isAdded(). The countdown starts either way.
            if (fragment.isAdded()) {
                fragment.sendCodeButton.setTextColor(fragment.getResources().getColor(R.color.hint_text));
            }
            fragment.startCountdown();
        } else {
            Bundle bundle = (Bundle) response.getResult();
            ToastUtil.showSuperToastAlt(fragment.context, ErrorBuilder.build(fragment.getActivity(), bundle));
            // Re-enabling lets the user retry, since a successful verify step disables this
            // button.
            fragment.sendCodeButton.setEnabled(true);
        }
    }
}
