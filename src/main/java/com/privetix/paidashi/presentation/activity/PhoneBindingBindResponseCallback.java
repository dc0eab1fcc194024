/*
 * Handles the bind-phone reply for PhoneBindingActivity. A code of 0 dismisses progress, marks the
 * binding done, saves the typed number in userInfo, stores its masked form and refreshes the view.
 * Any other code, or a transport failure, dismisses progress and toasts the server message or
 * status.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.beans.net.ObjectResponseHandler;
import com.privetix.framework.support.ToastUtil;

import org.json.JSONObject;

class PhoneBindingBindResponseCallback extends ObjectResponseHandler {
    final PhoneBindingActivity owner;

    PhoneBindingBindResponseCallback(PhoneBindingActivity activity) {
        this.owner = activity;
    }

    @Override
    protected void onSuccess(JSONObject json) {
        // optInt yields 0 when code is absent, so a reply without it is handled as success.
        if (json.optInt("code") == 0) {
            this.owner.dismissProgress();
            ToastUtil.showSuperToast(this.owner, "绑定成功");
            // State 2 is the value that PhoneBindingStepClickListener moves to 3 on the next tap.
            this.owner.bindState = 2;
            this.owner.userInfo.setMobileMdStr(this.owner.phoneInput.getText().toString());
            this.owner.userInfo.save("phone", this.owner.phoneInput.getText().toString());
            this.owner.maskedPhone = this.owner.maskPhone(this.owner.phoneInput.getText().toString());
            this.owner.updateViewState();
            return;
        }
        this.owner.dismissProgress();
        String msg = json.optString("msg");
        ToastUtil.showSuperToastAlt(this.owner, "" + msg);
    }

    @Override
    protected void onFailure(Throwable cause, String responseBody, String status) {
        this.owner.dismissProgress();
        ToastUtil.showSuperToastAlt(this.owner, status);
    }
}
