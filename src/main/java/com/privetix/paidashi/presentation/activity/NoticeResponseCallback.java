/*
 * Handles the dashboard notice response. It switches the bonus feature on or off through the
 * static sEnabled flag, fills the scrolling text with a registration tip when enabled, and sets
 * loginPending to match the outcome.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.beans.net.ObjectResponseHandler;
import com.privetix.framework.utils.StringUtils;
import com.privetix.paidashi.presentation.component.ScrollTextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

class NoticeResponseCallback extends ObjectResponseHandler {

    NoticeResponseCallback(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onSuccess(JSONObject jsonObject) {
        // Any code other than 0 only clears loginPending; sEnabled and the scrolling text keep
        // their earlier state.
        if (jsonObject.optInt("code") == 0) {
            List<String> tips = new ArrayList<>();
            List<ScrollTextView.OnItemClickListener> listeners = new ArrayList<>();
            if (jsonObject == null || jsonObject.optInt("cut") == 1) {
                // A cut value of 1 disables the feature and then reuses onFailure to clear
                // loginPending.
                DashboardActivity.sEnabled = false;
                onFailure(null, null, null);
            } else {
                DashboardActivity.sEnabled = true;
                activity.showOppoBonus();
                String tipsReg = "新用户注册即送3天黄金VIP！";
                if (!StringUtils.isBlank(tipsReg)) {
                    tips.add(tipsReg);
                    // Each tip is paired with the listener at the same index, so the two lists
                    // must grow together.
                    listeners.add(new RegisterPromptListener(this));
                }
                activity.bonusScrollText.setTextsAndCallbacks(tips, listeners);
                // loginPending is set only on this enabled path; every other path in this class
                // clears it.
                activity.loginPending = true;
            }
        } else {
            activity.loginPending = false;
        }
    }

    @Override
    protected void onFailure(Throwable throwable, String s, String s1) {
        activity.loginPending = false;
    }

    final DashboardActivity activity;
}
