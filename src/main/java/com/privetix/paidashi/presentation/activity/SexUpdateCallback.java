package com.privetix.paidashi.presentation.activity;

import android.view.View;

import com.privetix.framework.beans.net.ObjectResponseHandler;
import com.privetix.framework.support.ToastUtil;

import org.json.JSONObject;

/**
 * id and text reach userInfo and sexText only after a code-0 reply; on failure the old gender
 * stays.
 */
class SexUpdateCallback extends ObjectResponseHandler {

    final EditMessageaActivity activity;
    final int id;
    final String text;

    SexUpdateCallback(final EditMessageaActivity activity, final int id, final String text) {
        super();
        this.activity = activity;
        this.id = id;
        this.text = text;
    }

    @Override
    protected void onSuccess(final JSONObject json) {
        // Every outcome hides progress and clears updating, which unblocks
        // PhoneClickListener.
        activity.sendLayout.setVisibility(View.GONE);
        activity.updating = false;
        // optInt yields 0 when "code" is absent, so such a reply counts as success.
        final int code = json.optInt("code");
        if (code == 0) {
            ToastUtil.showSuperToast(activity, "修改成功");
            activity.userInfo.setGender(id);
            activity.sexText.setText(text);
        } else {
            final String message = json.optString("msg");
            ToastUtil.showSuperToastAlt(activity, "" + message);
        }
    }

    @Override
    protected void onFailure(final Throwable e, final String resp, final String msg) {
        activity.sendLayout.setVisibility(View.GONE);
        activity.updating = false;
        ToastUtil.showSuperToastAlt(activity, msg);
    }

}
