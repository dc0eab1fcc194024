/*
 * Handles the send-SMS reply. A code of 0 toasts a confirmation, greys the get-code text and
 * starts the countdown; any other code reuses onFailure, which toasts the message and re-enables
 * the get-code text so the user can retry.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.beans.net.ObjectResponseHandler;
import com.privetix.framework.support.ToastUtil;
import com.privetix.paidashi.R;

import org.json.JSONObject;

class PhoneBindingSendCodeResponseCallback extends ObjectResponseHandler {
    final PhoneBindingActivity owner;

    PhoneBindingSendCodeResponseCallback(PhoneBindingActivity activity) {
        this.owner = activity;
    }

    @Override
    protected void onSuccess(JSONObject json) {
        if (json.optInt("code") == 0) {
            ToastUtil.showSuperToast(this.owner.context, "短信已经发送");
            this.owner.getCodeText.setTextColor(this.owner.getResources().getColor(R.color.hint_text));
            this.owner.startCountDown();
            return;
        }
        // A non-zero code goes through onFailure with the server msg as status, so both failure
        // paths end the same way.
        onFailure(null, "", json.optString("msg"));
    }

    @Override
    protected void onFailure(Throwable cause, String responseBody, String status) {
        ToastUtil.showSuperToastAlt(this.owner.context, status);
        this.owner.getCodeText.setEnabled(true);
    }
}
