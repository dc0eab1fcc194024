package com.privetix.paidashi.presentation.activity;

import android.view.View;

import org.json.JSONObject;

import com.privetix.framework.beans.net.ObjectResponseHandler;
import com.privetix.framework.support.ToastUtil;

/**
 * Handles the nickname update reply. Success and failure both hide the send layout and clear the
 * updating flag.
 */
class NicknameCallback extends ObjectResponseHandler {
    final EditMessageaActivity activity;

    NicknameCallback(EditMessageaActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onSuccess(JSONObject data) {

        activity.sendLayout.setVisibility(View.GONE);
        activity.updating = false;
        int code = data.optInt("code");
        // Code 0 means success. The nickname shown and stored is the one in the response.
        if (code == 0) {
            ToastUtil.showSuperToast(activity, "修改成功");
            String nickname = data.optString("nickname");
            activity.nameText.setText("" + nickname);
            activity.userInfo.setNickname(nickname);
            activity.userInfo.save("nickname", nickname);
        } else {
            String msg = data.optString("msg");
            ToastUtil.showSuperToastAlt(activity, "" + msg);
        }
    }

    @Override
    protected void onFailure(java.lang.Throwable error, String content, String errCode) {
        activity.sendLayout.setVisibility(View.GONE);
        activity.updating = false;
        // On failure the toast shows the error code string itself.
        ToastUtil.showSuperToastAlt(activity, errCode);
    }
}
