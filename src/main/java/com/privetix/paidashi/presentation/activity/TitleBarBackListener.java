/*
 * Handles the right label of the web view title bar. It asks for logout confirmation when logged
 * in, and otherwise closes the screen.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

import com.privetix.paidashi.common.stats.DialogUtils;
import com.privetix.paidashi.presentation.titlebar.TitleBar;

class TitleBarBackListener implements TitleBar.OnRightLabelClickListener {

    final WebViewActivity activity;

    TitleBarBackListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightLabelClick(View view) {
        // The activity's loggedIn flag and the user's own state must both be true. If either is
        // false, the screen finishes at once without a dialog.
        if (activity.loggedIn && activity.userInfo.isLoggedIn()) {
            DialogUtils.showConfirmWithCancel(activity.beanFactory, "确认退出登录？", new LogoutExitListener(this));
        } else {
            activity.finish();
        }
    }

}
