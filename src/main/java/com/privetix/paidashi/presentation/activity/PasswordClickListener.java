package com.privetix.paidashi.presentation.activity;

import android.view.View;

import com.privetix.framework.utils.ClickUtils;

class PasswordClickListener implements View.OnClickListener {

    final EditMessageaActivity activity;

    PasswordClickListener(final EditMessageaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // When ClickUtils.isFastClick(1000) reports a fast click, openPasswordOrLogin is skipped.
        if (!ClickUtils.isFastClick(1000))
            activity.openPasswordOrLogin();
    }
}
